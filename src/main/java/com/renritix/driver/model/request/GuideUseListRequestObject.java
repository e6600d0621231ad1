/*
 * Attaches a GuideUseListRequestParam, which holds an int infoType, to RequestBaseObject.
 */
package com.renritix.driver.model.request;

public class GuideUseListRequestObject extends RequestBaseObject {
    private GuideUseListRequestParam param;

    public void setParam(GuideUseListRequestParam param){
        this.param = param;
    }

    public GuideUseListRequestParam getParam(){
        return this.param;
    }

}
