/*
 * Holds an array of UpdateInfo entries for Axis SOAP serialization. The array is read or replaced
 * whole, or one slot at a time, and the static descriptor that getTypeDesc returns maps it to a
 * repeated "update" element.
 */
package com.ixlaria.mcs.devices.update.wsdl;

public class UpdateInfoList  implements java.io.Serializable {
    private com.ixlaria.mcs.devices.update.wsdl.UpdateInfo[] update;

    public UpdateInfoList() {
    }

    public UpdateInfoList(
           com.ixlaria.mcs.devices.update.wsdl.UpdateInfo[] update) {
           this.update = update;
    }


    /**
     * Gets the update value for this UpdateInfoList.
     * 
     * @return update
     */
    public com.ixlaria.mcs.devices.update.wsdl.UpdateInfo[] getUpdate() {
        return update;
    }


    /**
     * Sets the update value for this UpdateInfoList.
     * 
     * @param update
     */
    public void setUpdate(com.ixlaria.mcs.devices.update.wsdl.UpdateInfo[] update) {
        this.update = update;
    }

    public com.ixlaria.mcs.devices.update.wsdl.UpdateInfo getUpdate(int i) {
        // Reads the array directly, so a null array or an out-of-range index throws rather than
        // returning null.
        return this.update[i];
    }

    public void setUpdate(int i, com.ixlaria.mcs.devices.update.wsdl.UpdateInfo _value) {
        // Never grows the array: assign one of sufficient length through setUpdate first.
        this.update[i] = _value;
    }

    // Type metadata
    private static org.apache.axis.description.TypeDesc typeDesc =
        new org.apache.axis.description.TypeDesc(UpdateInfoList.class, true);

    static {
        typeDesc.setXmlType(new javax.xml.namespace.QName("http://www.ixlaria.com/xmlns/device-update-service", "UpdateInfoList"));
        org.apache.axis.description.ElementDesc elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("update");
        elemField.setXmlName(new javax.xml.namespace.QName("", "update"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.ixlaria.com/xmlns/device-update-service", "UpdateInfo"));
        // Zero occurrences with unbounded maximum means a list may carry no update elements or any
        // number of them.
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        elemField.setMaxOccursUnbounded(true);
        typeDesc.addFieldDesc(elemField);
    }

    /**
     * Return type metadata object
     */
    public static org.apache.axis.description.TypeDesc getTypeDesc() {
        return typeDesc;
    }

}
