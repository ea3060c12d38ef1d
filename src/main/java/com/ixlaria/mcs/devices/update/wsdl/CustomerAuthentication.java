/*
 * Pairs a customer identifier with a password for the device update service, as a serializable
 * bean. Its static type description maps the name and password properties to unqualified child
 * elements typed as the service's CustomerIdentifier and CustomerPassword simple types, so each is
 * written through its own string value rather than as a plain string.
 */
package com.ixlaria.mcs.devices.update.wsdl;

public class CustomerAuthentication  implements java.io.Serializable {
    private com.ixlaria.mcs.devices.update.wsdl.CustomerIdentifier name;

    private com.ixlaria.mcs.devices.update.wsdl.CustomerPassword password;

    public CustomerAuthentication() {
    }

    /**
     * Keeps both references exactly as given; either may be null, and nothing is checked here.
     */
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

    // Type metadata
    private static org.apache.axis.description.TypeDesc typeDesc =
        new org.apache.axis.description.TypeDesc(CustomerAuthentication.class, true);

    static {
        // Fields are described in order, name then password, through one ElementDesc variable; a
        // fresh ElementDesc is made before the second, so the first, already added, is not
        // changed.
        typeDesc.setXmlType(new javax.xml.namespace.QName("http://www.ixlaria.com/xmlns/device-update-service", "CustomerAuthentication"));
        org.apache.axis.description.ElementDesc elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("name");
        elemField.setXmlName(new javax.xml.namespace.QName("", "name"));
        // Unlike the string fields of ClientInfo and CustomerIdentification, no minOccurs is set
        // for either field here, so both keep the default occurrence.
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

}
