/*
 * Extends RequestBaseObject with one ReceiptRequestParam payload, stored and returned as the same
 * reference.
 */
package com.renritix.driver.model.request;

public class ReceiptRequestObject  extends RequestBaseObject{

       private ReceiptRequestParam param;

       public void setParam(ReceiptRequestParam param){
           this.param = param;
       }

       public ReceiptRequestParam getParam(){
           return this.param;
       }

}
