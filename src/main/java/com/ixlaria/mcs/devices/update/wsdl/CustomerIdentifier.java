package com.ixlaria.mcs.devices.update.wsdl;

public class CustomerIdentifier  implements java.io.Serializable, org.apache.axis.encoding.SimpleType {
    /**
     * The single string that this simple type carries.
     */
    private java.lang.String _value;

    public CustomerIdentifier() {
    }

    // Simple Types must have a String constructor
    public CustomerIdentifier(java.lang.String _value) {
        this._value = _value;
    }
    // Simple Types must have a toString for serializing the value
    public java.lang.String toString() {
        // Returns null for an identifier created without a value.
        return _value;
    }


    /**
     * Gets the _value value for this CustomerIdentifier.
     * 
     * @return _value
     */
    public java.lang.String getValue() {
        return _value;
    }


    /**
     * Sets the _value value for this CustomerIdentifier.
     * 
     * @param _value
     */
    public void setValue(java.lang.String _value) {
        this._value = _value;
    }

    // Type metadata
    private static org.apache.axis.description.TypeDesc typeDesc =
        new org.apache.axis.description.TypeDesc(CustomerIdentifier.class, true);

    static {
        typeDesc.setXmlType(new javax.xml.namespace.QName("http://www.ixlaria.com/xmlns/device-update-service", "CustomerIdentifier"));
        org.apache.axis.description.ElementDesc elemField = new org.apache.axis.description.ElementDesc();
        // The field name value matches getValue and setValue, while the XML name is _value, as the
        // field is named.
        elemField.setFieldName("value");
        elemField.setXmlName(new javax.xml.namespace.QName("", "_value"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "string"));
        // Not nillable: the value may not be sent as nil.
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
