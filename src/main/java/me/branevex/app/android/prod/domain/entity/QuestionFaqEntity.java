/*
 * Serializable single FAQ question with a short answer text, a URL for the full answer and a sort
 * position. CategoryFaqEntity holds a list of these. Values are set by the five-argument
 * constructor and there are no setters.
 */
package me.branevex.app.android.prod.domain.entity;

import java.io.Serializable;

public final class QuestionFaqEntity implements Serializable {

    private long id;
    private String question;
    private String shortAnswer;
    private String answerUrl;
    /**
     * Sort position among the questions of one category; the list is not sorted here.
     */
    private int order;

    public QuestionFaqEntity(long id, String question, String shortAnswer, String answerUrl, int order) {
        this.id = id;
        this.question = question;
        this.shortAnswer = shortAnswer;
        this.answerUrl = answerUrl;
        this.order = order;
    }

    /**
     * Public no-argument form leaves id and order 0 and all strings null.
     */
    public QuestionFaqEntity() {

    }

    public long getId() {
        return id;
    }

    public String getQuestion() {
        return question;
    }

    public String getShortAnswer() {
        return shortAnswer;
    }

    public String getAnswerUrl() {
        return answerUrl;
    }

    public int getOrder() {
        return order;
    }

    @Override
    public String toString() {
        return "QuestionFaqEntity{" +
                "id=" + id +
                ", question='" + question + '\'' +
                ", shortAnswer='" + shortAnswer + '\'' +
                ", answerUrl='" + answerUrl + '\'' +
                ", order=" + order +
                '}';
    }
}
