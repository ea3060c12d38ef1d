/*
 * Carries a customer's name as a plain optional string for the device update service, with a
 * static type description that maps it to an unqualified name element of XML Schema string type.
 */
package com.ixlaria.mcs.devices.update.wsdl;

public class CustomerIdentification  implements java.io.Serializable {
    private java.lang.String name;

    public CustomerIdentification() {
    }

    public CustomerIdentification(
           java.lang.String name) {
           this.name = name;
    }


    /**
     * Gets the name value for this CustomerIdentification.
     * 
     * @return name
     */
    public java.lang.String getName() {
        return name;
    }


    /**
     * Sets the name value for this CustomerIdentification.
     * 
     * @param name
     */
    public void setName(java.lang.String name) {
        this.name = name;
    }

    // Type metadata
    private static org.apache.axis.description.TypeDesc typeDesc =
        new org.apache.axis.description.TypeDesc(CustomerIdentification.class, true);

    static {
        // The XML type differs from CustomerIdentifier, which wraps its string as a simple type;
        // here the name is an ordinary string element, minOccurs 0 lets it be omitted and nillable
        // false rules out an explicit nil.
        typeDesc.setXmlType(new javax.xml.namespace.QName("http://www.ixlaria.com/xmlns/device-update-service", "CustomerIdentification"));
        org.apache.axis.description.ElementDesc elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("name");
        elemField.setXmlName(new javax.xml.namespace.QName("", "name"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "string"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
    }

    /**
     * Return type metadata object
     */
    public static org.apache.axis.description.TypeDesc getTypeDesc() {
        return typeDesc;
    }

}
