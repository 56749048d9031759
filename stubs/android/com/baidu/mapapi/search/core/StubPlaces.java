// Part of the Baidu search SDK stand-in (not a class of the real SDK): the small place list that the
// POI search and the reverse geocoder answer from, and their keyword filter and paging.
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public final class StubPlaces {

    /** name, tag, province, city, district, street, street number, latitude, longitude */
    private static final String[][] ROWS = {
            {"永安公寓", "住宅", "上海市", "上海市", "黄浦区", "南京东路", "635号", "31.2362", "121.4780"},
            {"宁海小区", "小区", "上海市", "上海市", "黄浦区", "宁海东路", "28弄", "31.2302", "121.4786"},
            {"贵州小区", "小区", "上海市", "上海市", "黄浦区", "贵州路", "101弄", "31.2385", "121.4750"},
            {"山东中路住宅", "住宅", "上海市", "上海市", "黄浦区", "山东中路", "180弄", "31.2340", "121.4835"},
            {"福州大楼", "写字楼", "上海市", "上海市", "黄浦区", "福州路", "89号", "31.2358", "121.4880"},
            {"汉口路写字楼", "写字楼", "上海市", "上海市", "黄浦区", "汉口路", "266号", "31.2370", "121.4845"},
            {"南京东路便利店", "店铺", "上海市", "上海市", "黄浦区", "南京东路", "300号", "31.2375", "121.4830"},
            {"河南中路鲜花店", "店铺", "上海市", "上海市", "黄浦区", "河南中路", "88号", "31.2345", "121.4860"},
            {"人民广场", "广场", "上海市", "上海市", "黄浦区", "人民大道", "120号", "31.2304", "121.4737"},
            {"外滩", "景点", "上海市", "上海市", "黄浦区", "中山东一路", "1号", "31.2400", "121.4905"},
            {"云南中路小区", "小区", "上海市", "上海市", "黄浦区", "云南中路", "55弄", "31.2320", "121.4760"},
            {"北京东路写字楼", "写字楼", "上海市", "上海市", "黄浦区", "北京东路", "2号", "31.2420", "121.4860"},
            {"老西门小区", "小区", "上海市", "上海市", "黄浦区", "复兴东路", "320弄", "31.2200", "121.4820"},
            {"淮海中路服装店", "店铺", "上海市", "上海市", "黄浦区", "淮海中路", "300号", "31.2240", "121.4720"},
            {"天潼路住宅", "住宅", "上海市", "上海市", "虹口区", "天潼路", "399弄", "31.2468", "121.4850"},
            {"静安寺", "景点", "上海市", "上海市", "静安区", "南京西路", "1686号", "31.2290", "121.4510"},
            {"上海火车站", "交通", "上海市", "上海市", "静安区", "秣陵路", "303号", "31.2540", "121.4610"},
            {"陆家嘴写字楼", "写字楼", "上海市", "上海市", "浦东新区", "陆家嘴环路", "1000号", "31.2410", "121.5080"},
            {"张杨路住宅", "住宅", "上海市", "上海市", "浦东新区", "张杨路", "500弄", "31.2330", "121.5230"},
            {"徐家汇小区", "小区", "上海市", "上海市", "徐汇区", "漕溪北路", "88弄", "31.1950", "121.4370"},
            {"王府井百货店", "店铺", "北京市", "北京市", "东城区", "王府井大街", "255号", "39.9150", "116.4100"},
            {"国贸写字楼", "写字楼", "北京市", "北京市", "朝阳区", "建国门外大街", "1号", "39.9080", "116.4600"},
            {"团结湖小区", "小区", "北京市", "北京市", "朝阳区", "团结湖路", "5号", "39.9270", "116.4700"},
    };

    /** A place with the street parts the reverse geocoder reports. */
    public static final class Place {
        public final PoiInfo poi;
        public final String district;
        public final String street;
        public final String streetNumber;

        Place(String[] row, int index) {
            poi = new PoiInfo();
            poi.name = row[0];
            poi.tag = row[1];
            poi.province = row[2];
            poi.city = row[3];
            poi.address = row[4] + row[5] + row[6];
            poi.uid = "stub-poi-" + index;
            poi.location = new LatLng(Double.parseDouble(row[7]), Double.parseDouble(row[8]));
            district = row[4];
            street = row[5];
            streetNumber = row[6];
        }
    }

    private StubPlaces() {
    }

    public static List<Place> all() {
        List<Place> places = new ArrayList<>();
        for (int i = 0; i < ROWS.length; i++) {
            places.add(new Place(ROWS[i], i));
        }
        return places;
    }

    /** Places within radius metres of the point, nearest first. */
    public static List<Place> near(final LatLng point, double radius) {
        List<Place> found = new ArrayList<>();
        for (Place place : all()) {
            if (place.poi.location.distanceTo(point) <= radius) {
                found.add(place);
            }
        }
        Collections.sort(found, new Comparator<Place>() {
            @Override
            public int compare(Place a, Place b) {
                return Double.compare(a.poi.location.distanceTo(point), b.poi.location.distanceTo(point));
            }
        });
        return found;
    }

    /** Whether the place's name, tag or address holds one of the keywords (several are joined with '$'). */
    public static boolean matches(PoiInfo poi, String keyword) {
        for (String word : keyword.split("\\$")) {
            word = word.trim();
            if (!word.isEmpty() && (poi.name.contains(word) || poi.tag.contains(word) || poi.address.contains(word))) {
                return true;
            }
        }
        return false;
    }

    /** Whether the place lies in the city, given with or without its "市". */
    public static boolean inCity(PoiInfo poi, String city) {
        String wanted = city.endsWith("市") ? city.substring(0, city.length() - 1) : city;
        return !wanted.isEmpty() && poi.city.startsWith(wanted);
    }

    /** Page pageNum (0-based) of pageCapacity entries. */
    public static <T> List<T> page(List<T> list, int pageNum, int pageCapacity) {
        int from = pageNum * pageCapacity;
        if (pageNum < 0 || pageCapacity <= 0 || from >= list.size()) {
            return new ArrayList<>();
        }
        return new ArrayList<>(list.subList(from, Math.min(list.size(), from + pageCapacity)));
    }
}
