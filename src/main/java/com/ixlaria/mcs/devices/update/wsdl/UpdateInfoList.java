/**
 * UpdateInfoList.java
 *
 * This file was auto-generated from WSDL
 * by the Apache Axis 1.4 Apr 22, 2006 (06:55:48 PDT) WSDL2Java emitter.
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
        return this.update[i];
    }

    public void setUpdate(int i, com.ixlaria.mcs.devices.update.wsdl.UpdateInfo _value) {
        this.update[i] = _value;
    }

    private java.lang.Object __equalsCalc = null;
    public synchronized boolean equals(java.lang.Object obj) {
        if (!(obj instanceof UpdateInfoList)) return false;
        UpdateInfoList other = (UpdateInfoList) obj;
        if (obj == null) return false;
        if (this == obj) return true;
        if (__equalsCalc != null) {
            return (__equalsCalc == obj);
        }
        __equalsCalc = obj;
        boolean _equals;
        _equals = true && 
            ((this.update==null && other.getUpdate()==null) || 
             (this.update!=null &&
              java.util.Arrays.equals(this.update, other.getUpdate())));
        __equalsCalc = null;
        return _equals;
    }

    private boolean __hashCodeCalc = false;
    public synchronized int hashCode() {
        if (__hashCodeCalc) {
            return 0;
        }
        __hashCodeCalc = true;
        int _hashCode = 1;
        if (getUpdate() != null) {
            for (int i=0;
                 i<java.lang.reflect.Array.getLength(getUpdate());
                 i++) {
                java.lang.Object obj = java.lang.reflect.Array.get(getUpdate(), i);
                if (obj != null &&
                    !obj.getClass().isArray()) {
                    _hashCode += obj.hashCode();
                }
            }
        }
        __hashCodeCalc = false;
        return _hashCode;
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

    /**
     * Get Custom Serializer
     */
    public static org.apache.axis.encoding.Serializer getSerializer(
           java.lang.String mechType, 
           java.lang.Class _javaType,  
           javax.xml.namespace.QName _xmlType) {
        return 
          new  org.apache.axis.encoding.ser.BeanSerializer(
            _javaType, _xmlType, typeDesc);
    }

    /**
     * Get Custom Deserializer
     */
    public static org.apache.axis.encoding.Deserializer getDeserializer(
           java.lang.String mechType, 
           java.lang.Class _javaType,  
           javax.xml.namespace.QName _xmlType) {
        return 
          new  org.apache.axis.encoding.ser.BeanDeserializer(
            _javaType, _xmlType, typeDesc);
    }

}
