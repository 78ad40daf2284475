/*
 * Holds a parsed result list in which each entry has series and version strings plus its own list
 * of items with type, version, url and md5 strings; Lombok @Data generates the accessors, equals,
 * hashCode and toString.
 */
package com.ralmezo.ledmedia.fragment.equipment.entity;

import java.util.List;

import lombok.Data;

/**
 * 传入获取固件版本信息的FrimwareJsonModel类
 */
@Data
public class FirmwareJsonModel {
    private List<ResultBean> result;

    @Data
    public static class ResultBean {
        /**
         * series : S6
         * version : 20.0
         */

        private String series;
        private String version;
        private List<ListBean> list;

        @Data
        public static class ListBean {
            /**
             * type : L
             * version : 20.4
             */

            private String type;
            private String version;
            private String url;
            private String md5;
        }
    }

}
