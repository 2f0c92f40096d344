package com.lanvilor.net.client.vip.bean.response;

import java.util.List;

/**
 * City search result: the matching places.
 */
public class GeoBean {
    private List<LocationDTO> location;

    public List<LocationDTO> getLocation() {
        return location;
    }

    public static class LocationDTO {
        private String name;
        private String adm1;
        private String adm2;
        private String lat;
        private String lon;

        public String getName() {
            return name;
        }

        public String getAdm1() {
            return adm1;
        }

        public String getAdm2() {
            return adm2;
        }

        public String getLat() {
            return lat;
        }

        public String getLon() {
            return lon;
        }
    }
}
