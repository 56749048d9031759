// Stand-in for the Baidu location SDK's com.baidu.location.Address: the address parts of a fix.
package com.baidu.location;

public final class Address {

    public final String country;
    public final String province;
    public final String city;
    public final String cityCode;
    public final String district;
    public final String street;
    public final String streetNumber;
    public final String address;

    Address(String province, String city, String cityCode, String district, String street, String streetNumber) {
        this.country = "中国";
        this.province = province;
        this.city = city;
        this.cityCode = cityCode;
        this.district = district;
        this.street = street;
        this.streetNumber = streetNumber;
        this.address = country + (province.equals(city) ? "" : province) + city + district + street + streetNumber;
    }
}
