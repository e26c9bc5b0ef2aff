// Stand-in for citypickerview's (com.lljjcoder) citywheel.CityConfig: the names the picker opens on.
// The callers all offer Hong Kong, Macau and Taiwan and want wheels that do not wrap around, which is
// what the picker does, so those settings are accepted.
package com.lljjcoder.citywheel;

public class CityConfig {
    private final String province;
    private final String city;
    private final String district;

    private CityConfig(Builder b) {
        province = b.province;
        city = b.city;
        district = b.district;
    }

    public String getDefaultProvinceName() {
        return province;
    }

    public String getDefaultCityName() {
        return city;
    }

    public String getDefaultDistrict() {
        return district;
    }

    public static class Builder {
        private String province;
        private String city;
        private String district;

        public Builder setShowGAT(boolean showGAT) {
            return this;
        }

        public Builder province(String province) {
            this.province = province;
            return this;
        }

        public Builder city(String city) {
            this.city = city;
            return this;
        }

        public Builder district(String district) {
            this.district = district;
            return this;
        }

        public Builder provinceCyclic(boolean cyclic) {
            return this;
        }

        public Builder cityCyclic(boolean cyclic) {
            return this;
        }

        public Builder districtCyclic(boolean cyclic) {
            return this;
        }

        public CityConfig build() {
            return new CityConfig(this);
        }
    }
}
