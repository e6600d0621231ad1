/*
 * Extends RequestBaseObject with a MakeAppointmentParamObject payload carrying busId and orderId
 * strings.
 */
package com.renritix.driver.model.request;

public class MakeAppointmentRequestObject extends RequestBaseObject
{
    private MakeAppointmentParamObject param;

    public void setParam(MakeAppointmentParamObject param)
    {
        this.param = param;
    }

    public MakeAppointmentParamObject getParam()
    {
        return this.param;
    }

}
