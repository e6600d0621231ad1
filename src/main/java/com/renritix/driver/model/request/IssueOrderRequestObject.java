/*
 * Adds an IssueOrderRequestParam payload to RequestBaseObject through plain accessors.
 */
package com.renritix.driver.model.request;

public class IssueOrderRequestObject extends RequestBaseObject {

    private IssueOrderRequestParam param;

    public void setParam(IssueOrderRequestParam param){
        this.param = param;
    }

    public IssueOrderRequestParam getParam(){
        return this.param;
    }

}
