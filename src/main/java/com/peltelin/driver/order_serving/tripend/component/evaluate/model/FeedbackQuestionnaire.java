package com.peltelin.driver.order_serving.tripend.component.evaluate.model;

import java.io.Serializable;
import java.util.List;

/** A questionnaire question; questionAnswerStatus is 1 once answered, and then its chosen answer has answerIsChosen 1. */
public class FeedbackQuestionnaire implements Serializable {
    public String questionId;
    public String questionBody;
    public int questionStage;
    public int questionAnswerStatus;
    public List<QuestionAnswer> answerList;

    public static class QuestionAnswer implements Serializable {
        public int answerIsChosen;
        public int answerState;
        public String answerText;
    }
}
