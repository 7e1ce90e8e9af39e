/*
 * Data holder for an FAQ reply. Setters fill the raw answer and questions, while the display
 * getters return them run through LanguageUtils.localize.
 */
package com.obtaren.im.bean;

import java.util.List;

import app.util.LanguageUtils;

/** The service's FAQ message: an answer, and the questions the member may tap next. */
public class IMFaq {
    private String answer;
    private List<QuestionsBean> questions;

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    /**
     * There is no raw getter, so readers only ever get the localized answer.
     */
    public String getDisplayAnswer() {
        return LanguageUtils.localize(answer);
    }

    public List<QuestionsBean> getQuestions() {
        return questions;
    }

    public void setQuestions(List<QuestionsBean> questions) {
        this.questions = questions;
    }

    public static class QuestionsBean {
        private String question;

        public void setQuestion(String question) {
            this.question = question;
        }

        /**
         * ChatActivity sends this localized text when the member taps the question.
         */
        public String getDisplayQuestion() {
            return LanguageUtils.localize(question);
        }
    }
}
