/*
 * Carries two independent parts on top of RequestBaseObject: a MyMessageRequestParam, which has no
 * fields, and a PaginationBaseObject; either may be left null.
 */
package com.renritix.driver.model.request;

public class MyMessageRequestObject extends RequestBaseObject {

    private MyMessageRequestParam param;
    private PaginationBaseObject pagination;

    public void setParam(MyMessageRequestParam param){
        this.param = param;
    }
    public void setPagination(PaginationBaseObject pagination){
        this.pagination = pagination;
    }

    public MyMessageRequestParam getParam(){
        return this.param;
    }
    public PaginationBaseObject getPagination(){
        return this.pagination;
    }

}
