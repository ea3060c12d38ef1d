/**
 * CustomerAuthentication.java
 *
 * This file was auto-generated from WSDL
 * by the Apache Axis 1.4 Apr 22, 2006 (06:55:48 PDT) WSDL2Java emitter.
 */

package com.ixlaria.mcs.devices.update.wsdl;

public class CustomerAuthentication  implements java.io.Serializable {
    private com.ixlaria.mcs.devices.update.wsdl.CustomerIdentifier name;

    private com.ixlaria.mcs.devices.update.wsdl.CustomerPassword password;

    public CustomerAuthentication() {
    }

    public CustomerAuthentication(
           com.ixlaria.mcs.devices.update.wsdl.CustomerIdentifier name,
           com.ixlaria.mcs.devices.update.wsdl.CustomerPassword password) {
           this.name = name;
           this.password = password;
    }


    /**
     * Gets the name value for this CustomerAuthentication.
     * 
     * @return name
     */
    public com.ixlaria.mcs.devices.update.wsdl.CustomerIdentifier getName() {
        return name;
    }


    /**
     * Sets the name value for this CustomerAuthentication.
     * 
     * @param name
     */
    public void setName(com.ixlaria.mcs.devices.update.wsdl.CustomerIdentifier name) {
        this.name = name;
    }


    /**
     * Gets the password value for this CustomerAuthentication.
     * 
     * @return password
     */
    public com.ixlaria.mcs.devices.update.wsdl.CustomerPassword getPassword() {
        return password;
    }


    /**
     * Sets the password value for this CustomerAuthentication.
     * 
     * @param password
     */
    public void setPassword(com.ixlaria.mcs.devices.update.wsdl.CustomerPassword password) {
        this.password = password;
    }

    private java.lang.Object __equalsCalc = null;
    public synchronized boolean equals(java.lang.Object obj) {
        if (!(obj instanceof CustomerAuthentication)) return false;
        CustomerAuthentication other = (CustomerAuthentication) obj;
        if (obj == null) return false;
        if (this == obj) return true;
        if (__equalsCalc != null) {
            return (__equalsCalc == obj);
        }
        __equalsCalc = obj;
        boolean _equals;
        _equals = true && 
            ((this.name==null && other.getName()==null) || 
             (this.name!=null &&
              this.name.equals(other.getName()))) &&
            ((this.password==null && other.getPassword()==null) || 
             (this.password!=null &&
              this.password.equals(other.getPassword())));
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
        if (getName() != null) {
            _hashCode += getName().hashCode();
        }
        if (getPassword() != null) {
            _hashCode += getPassword().hashCode();
        }
        __hashCodeCalc = false;
        return _hashCode;
    }

    // Type metadata
    private static org.apache.axis.description.TypeDesc typeDesc =
        new org.apache.axis.description.TypeDesc(CustomerAuthentication.class, true);

    static {
        typeDesc.setXmlType(new javax.xml.namespace.QName("http://www.ixlaria.com/xmlns/device-update-service", "CustomerAuthentication"));
        org.apache.axis.description.ElementDesc elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("name");
        elemField.setXmlName(new javax.xml.namespace.QName("", "name"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.ixlaria.com/xmlns/device-update-service", "CustomerIdentifier"));
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("password");
        elemField.setXmlName(new javax.xml.namespace.QName("", "password"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.ixlaria.com/xmlns/device-update-service", "CustomerPassword"));
        elemField.setNillable(false);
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
