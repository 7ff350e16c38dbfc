package com.melrovex.app.features.account.myaccount.models;

import com.fasterxml.jackson.annotation.JsonProperty;

public class PauseResumeDeleteResponseBody {
       @JsonProperty("s")
       public int s;

        @JsonProperty("m")
        public String m;

        /**
         * Declared as Object, so Jackson binds whatever JSON comes back here without a fixed type.
         */
        @JsonProperty("d")
        public Object d;
}
