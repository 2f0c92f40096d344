/*
 * Describes an environment report for one named grid: a report date plus a DataBean that groups
 * seawater, wave, wind and sst series. Each series is a list of small beans that each hold a
 * datatime string and a value string. Every type only stores and prints what it is given, with no
 * parsing, defaults or checks. All the classes implement Serializable, so the whole tree can go
 * through Java serialization as long as every list it holds is itself serializable.
 */
package com.lanvilor.net.client.weather.bean;

import java.io.Serializable;
import java.util.List;

public class EnvironmentBean implements Serializable {
    /**
     * Only this outer class declares a serialVersionUID, so the nested beans get a computed
     * default. Changing a nested class's fields or methods changes its UID, and copies serialized
     * earlier will no longer read back.
     */
    private static final long serialVersionUID = 6111590493880431186L;

    /**
     * This field is package-private rather than private, so code in this package can read or set
     * it directly as well as through the accessor pair.
     */
    DataBean data;
    private String gridName;
    private String reportDate;

    /**
     * The accessors are named DataX while the field is data. Anything that maps by field name sees
     * "data", and anything that maps by bean property sees "dataX".
     */
    public DataBean getDataX() {
        return data;
    }

    public String getGridName() {
        return gridName;
    }

    public String getReportDate() {
        return reportDate;
    }

    public void setDataX(DataBean data) {
        this.data = data;
    }

    public void setGridName(String gridName) {
        this.gridName = gridName;
    }

    public void setReportDate(String reportDate) {
        this.reportDate = reportDate;
    }

    @Override
    public String toString() {
        // The nested toString calls chain downward, so printing this object prints every
        // datatime/value pair of every series. Strings are wrapped in single quotes, and a null
        // shows as 'null'.
        return "EnvironmentBean{" +
                "data=" + data +
                ", gridName='" + gridName + '\'' +
                ", reportDate='" + reportDate + '\'' +
                '}';
    }

    /**
     * Holds four series groups, and nothing here fills in defaults, so any of them may be null.
     * The getters return the stored objects themselves, so changes made through them alter this
     * bean.
     */
    public static class DataBean implements Serializable {
        private SeawaterBean seawater;
        private WaveBean wave;
        private WindBean wind;
        /**
         * This is a flat list, unlike the other three groups, which each wrap their lists in one
         * more bean.
         */
        private List<SstBean> sst;

        public SeawaterBean getSeawater() {
            return seawater;
        }

        public List<SstBean> getSst() {
            return sst;
        }

        public WaveBean getWave() {
            return wave;
        }

        public WindBean getWind() {
            return wind;
        }

        public void setSeawater(SeawaterBean seawater) {
            this.seawater = seawater;
        }

        public void setSst(List<SstBean> sst) {
            this.sst = sst;
        }

        public void setWave(WaveBean wave) {
            this.wave = wave;
        }

        public void setWind(WindBean wind) {
            this.wind = wind;
        }

        @Override
        public String toString() {
            // Lists print through List.toString, which calls each element's toString in turn.
            return "DataBean{" +
                    "seawater=" + seawater +
                    ", wave=" + wave +
                    ", wind=" + wind +
                    ", sst=" + sst +
                    '}';
        }

        /**
         * Holds two series, direction and speed. Nothing ties their lengths or datatime values
         * together.
         */
        public static class SeawaterBean implements Serializable {
            private List<WaterDirectionBean> waterDirection;
            private List<WaterSpeedBean> waterSpeed;

            public List<WaterDirectionBean> getWaterDirection() {
                return waterDirection;
            }

            public List<WaterSpeedBean> getWaterSpeed() {
                return waterSpeed;
            }

            public void setWaterDirection(List<WaterDirectionBean> waterDirection) {
                this.waterDirection = waterDirection;
            }

            public void setWaterSpeed(List<WaterSpeedBean> waterSpeed) {
                this.waterSpeed = waterSpeed;
            }

            @Override
            public String toString() {
                // Prints waterSpeed before waterDirection, the reverse of the field order.
                return "SeawaterBean{" +
                        "waterSpeed=" + waterSpeed +
                        ", waterDirection=" + waterDirection +
                        '}';
            }


            /**
             * Has the same two-string shape as every other leaf bean in this file. Each leaf is a
             * separate class, so a list of one type cannot be passed where another is expected.
             */
            public static class WaterDirectionBean implements Serializable {
                /**
                 * Kept as raw text; no format is checked or parsed here.
                 */
                private String datatime;
                /**
                 * Kept as a String, so a caller that needs a number must parse it and handle null
                 * or non-numeric text itself.
                 */
                private String value;

                public String getDatatime() {
                    return datatime;
                }

                public String getValue() {
                    return value;
                }

                public void setDatatime(String datatime) {
                    this.datatime = datatime;
                }

                public void setValue(String value) {
                    this.value = value;
                }

                @Override
                public String toString() {
                    return "WaterDirectionBean{" +
                            "datatime='" + datatime + '\'' +
                            ", value='" + value + '\'' +
                            '}';
                }
            }

            /**
             * Same shape as WaterDirectionBean. Its toString prefixes its own class name, which is
             * what lets printed pairs be told apart by series.
             */
            public static class WaterSpeedBean implements Serializable {
                private String datatime;
                private String value;

                public String getDatatime() {
                    return datatime;
                }

                public String getValue() {
                    return value;
                }

                public void setDatatime(String datatime) {
                    this.datatime = datatime;
                }

                public void setValue(String value) {
                    this.value = value;
                }

                @Override
                public String toString() {
                    return "WaterSpeedBean{" +
                            "datatime='" + datatime + '\'' +
                            ", value='" + value + '\'' +
                            '}';
                }
            }
        }

        /**
         * Holds three series lists, for height, direction and period, each of which may be null.
         */
        public static class WaveBean implements Serializable {
            private List<WaveHeightBean> waveHeight;
            private List<WaveDirectionBean> waveDirection;
            private List<WavePeriodBean> wavePeriod;

            public List<WaveDirectionBean> getWaveDirection() {
                return waveDirection;
            }

            public List<WaveHeightBean> getWaveHeight() {
                return waveHeight;
            }

            public List<WavePeriodBean> getWavePeriod() {
                return wavePeriod;
            }

            public void setWaveDirection(List<WaveDirectionBean> waveDirection) {
                this.waveDirection = waveDirection;
            }

            public void setWaveHeight(List<WaveHeightBean> waveHeight) {
                this.waveHeight = waveHeight;
            }

            public void setWavePeriod(List<WavePeriodBean> wavePeriod) {
                this.wavePeriod = wavePeriod;
            }

            @Override
            public String toString() {
                // Prints height, direction and period in field order, while the getters and
                // setters are ordered alphabetically.
                return "WaveBean{" +
                        "waveHeight=" + waveHeight +
                        ", waveDirection=" + waveDirection +
                        ", wavePeriod=" + wavePeriod +
                        '}';
            }

            /**
             * Leaf bean for the height series; value is unparsed text.
             */
            public static class WaveHeightBean implements Serializable {
                private String datatime;
                private String value;

                public String getDatatime() {
                    return datatime;
                }

                public String getValue() {
                    return value;
                }

                public void setDatatime(String datatime) {
                    this.datatime = datatime;
                }

                public void setValue(String value) {
                    this.value = value;
                }

                @Override
                public String toString() {
                    return "WaveHeightBean{" +
                            "datatime='" + datatime + '\'' +
                            ", value='" + value + '\'' +
                            '}';
                }
            }


            /**
             * Leaf bean for the direction series, with the same layout as WaveHeightBean.
             */
            public static class WaveDirectionBean implements Serializable {
                private String datatime;
                private String value;

                public String getDatatime() {
                    return datatime;
                }

                public String getValue() {
                    return value;
                }

                public void setDatatime(String datatime) {
                    this.datatime = datatime;
                }

                public void setValue(String value) {
                    this.value = value;
                }

                @Override
                public String toString() {
                    return "WaveDirectionBean{" +
                            "datatime='" + datatime + '\'' +
                            ", value='" + value + '\'' +
                            '}';
                }
            }

            /**
             * Leaf bean for the period series. No unit is recorded here, so callers must know it
             * from wherever the data comes from.
             */
            public static class WavePeriodBean implements Serializable {
                private String datatime;
                private String value;

                public String getDatatime() {
                    return datatime;
                }

                public String getValue() {
                    return value;
                }

                public void setDatatime(String datatime) {
                    this.datatime = datatime;
                }

                public void setValue(String value) {
                    this.value = value;
                }

                @Override
                public String toString() {
                    return "WavePeriodBean{" +
                            "datatime='" + datatime + '\'' +
                            ", value='" + value + '\'' +
                            '}';
                }
            }
        }

        /**
         * Holds two series, speed and direction; toString lists speed first.
         */
        public static class WindBean implements Serializable {
            private List<WindSpeedBean> windSpeed;
            private List<WindDirectionBean> windDirection;

            public List<WindDirectionBean> getWindDirection() {
                return windDirection;
            }

            public List<WindSpeedBean> getWindSpeed() {
                return windSpeed;
            }

            public void setWindDirection(List<WindDirectionBean> windDirection) {
                this.windDirection = windDirection;
            }

            public void setWindSpeed(List<WindSpeedBean> windSpeed) {
                this.windSpeed = windSpeed;
            }

            @Override
            public String toString() {
                return "WindBean{" +
                        "windSpeed=" + windSpeed +
                        ", windDirection=" + windDirection +
                        '}';
            }

            /**
             * Leaf bean for the speed series, holding datatime and value as strings.
             */
            public static class WindSpeedBean implements Serializable {
                private String datatime;
                private String value;

                public String getDatatime() {
                    return datatime;
                }

                public String getValue() {
                    return value;
                }

                public void setDatatime(String datatime) {
                    this.datatime = datatime;
                }

                public void setValue(String value) {
                    this.value = value;
                }

                @Override
                public String toString() {
                    return "WindSpeedBean{" +
                            "datatime='" + datatime + '\'' +
                            ", value='" + value + '\'' +
                            '}';
                }
            }

            /**
             * Leaf bean for the direction series; value is not checked against any range here.
             */
            public static class WindDirectionBean implements Serializable {
                private String datatime;
                private String value;

                public String getDatatime() {
                    return datatime;
                }

                public String getValue() {
                    return value;
                }

                public void setDatatime(String datatime) {
                    this.datatime = datatime;
                }

                public void setValue(String value) {
                    this.value = value;
                }

                @Override
                public String toString() {
                    return "WindDirectionBean{" +
                            "datatime='" + datatime + '\'' +
                            ", value='" + value + '\'' +
                            '}';
                }
            }
        }

        /**
         * The only leaf bean held directly by DataBean rather than inside a group bean.
         */
        public static class SstBean implements Serializable {
            private String datatime;
            private String value;

            public String getDatatime() {
                return datatime;
            }

            public String getValue() {
                return value;
            }

            public void setDatatime(String datatime) {
                this.datatime = datatime;
            }

            public void setValue(String value) {
                this.value = value;
            }

            @Override
            public String toString() {
                // Uses the same quoted format as the other leaves. For example, an empty bean
                // prints SstBean{datatime='null', value='null'}.
                return "SstBean{" +
                        "datatime='" + datatime + '\'' +
                        ", value='" + value + '\'' +
                        '}';
            }
        }
    }
}
