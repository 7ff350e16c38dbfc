package com.melrovex.app.features.oba.ui.helpSupport;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Only "answer_list" is renamed. "question" and "answer" map by field name. Null fields are left
 * out when written.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "question",
        "answer",
        "answer_list"
})
public class Faq implements Serializable {


    public String question;
    public String answer;
    @JsonProperty("answer_list")
    public ArrayList<String> answerList;


    @Override
    public String toString() {
        return "Faq{" +
                "question='" + question  + "'" +
                ", answer='" + answer  + "'" +
                ", answerList=" + answerList +
                "}";
    }
}
