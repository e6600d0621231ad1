/*
 * Adds a FeedbackAddRequestParam payload to RequestBaseObject, held by reference until it is
 * replaced.
 */
package com.renritix.driver.model.request;

public class FeedbackAddRequestObject extends RequestBaseObject {
    private FeedbackAddRequestParam param;

    public void setParam(FeedbackAddRequestParam param){
        this.param = param;
    }

    public FeedbackAddRequestParam getParam(){
        return this.param;
    }

}
