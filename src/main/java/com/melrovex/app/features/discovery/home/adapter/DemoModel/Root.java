package com.melrovex.app.features.discovery.home.adapter.DemoModel;

public class Root {

    public int s;
    public String m;
    public D d;

    /**
     * The int field is widened to float on return, while setS takes an int.
     */
    public float getS() {
        return s;
    }

    public String getM() {
        return m;
    }

    public D getD() {
        return d;
    }

    public void setS(int s) {
        this.s = s;
    }

    public void setM(String m) {
        this.m = m;
    }

    public void setD(D d) {
        this.d = d;
    }
}
