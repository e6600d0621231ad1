/*
 * Extends RequestBaseObject with a SetPriceRequestParam payload, held by reference through
 * setParam and getParam.
 */
package com.renritix.driver.model.request;

public class SetPriceRequestObject  extends RequestBaseObject {
       private SetPriceRequestParam param;

       public void setParam(SetPriceRequestParam param){
           this.param = param;
       }

       public SetPriceRequestParam getParam(){
           return this.param;
       }
}
