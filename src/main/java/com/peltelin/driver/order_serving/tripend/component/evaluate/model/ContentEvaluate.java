package com.peltelin.driver.order_serving.tripend.component.evaluate.model;

import java.io.Serializable;

/** One option of the overall evaluation; isChosen is 1 for the option the driver chose. */
public class ContentEvaluate implements Serializable {
    public int isChosen;
    public int stateEvaluate;
    public String iconUnchoseUrl;
    public String iconText;
    public String explainText;
}
