// Stand-in for the Baidu location SDK's com.baidu.location.Address: the address parts of a fix.
package com.baidu.location;

public final class Address {

    public final String city;
    public final String cityCode;
    public final String street;

    Address(String city, String cityCode, String street) {
        this.city = city;
        this.cityCode = cityCode;
        this.street = street;
    }
}
