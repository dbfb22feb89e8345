/*
 * Data holder made only of public fields and no methods, laid out as one sync result. Response
 * holds a timestamp string, an Insert part whose arrays carry full row objects under table-like
 * keys, and a Delete part that carries only Integer ids. Delete covers nine of Insert's sixteen
 * keys, so seven kinds of rows can arrive here but can never be listed for removal. Every nested
 * class is a non-static inner class, so creating an Insert needs a Response instance and creating
 * any row class needs an Insert instance.
 */
package net.mitazo.appforsale.api.method;

public class Sync {
    /**
     * Stays null until assigned, and each nested array is likewise null when not filled, so
     * readers must check every level before iterating.
     */
    public Response response;

    public class Response{
        /**
         * Kept as a raw String; nothing in this class parses or compares it.
         */
        public String timestamp_x;

        /**
         * Fields use boxed Integer and Float rather than int and float, so a value that was never
         * set stays null instead of defaulting to 0.
         */
        public class Insert{
            public JCatalogDiscount b_catalog_discount[];
            public JCatalogGroup b_catalog_group[];
            public JCatalogProduct b_catalog_product[];
            public JCatalogPrice b_catalog_price[];
            public JCatalogIBlock b_catalog_iblock[];
            public JIBlock b_iblock[];
            public JIBlockElement b_iblock_element[];
            public JIBlockElementProperty b_iblock_element_property[];
            public JIBlockProperty b_iblock_property[];
            public JIBlockPropertyEnum b_iblock_property_enum[];
            public JIBlockSection b_iblock_section[];
            public JIBlockSectionElement b_iblock_section_element[];
            public JIBlockSectionProperty b_iblock_section_property[];

            public JFile b_file[];
            public JHLBlockEntity b_hlblock_entity[];
            public JSaleDiscount b_sale_discount[];

            /**
             * Has no matching array in Delete, so these rows can be added through this structure
             * but not removed.
             */
            public class JHLBlockEntity{
                public Integer ID;
                public String NAME;
                public String TABLE_NAME;
                public String TABLE_VALUE;
            };
            /**
             * WIDTH, HEIGHT and FILE_SIZE are boxed and may be null; SUBDIR and FILE_NAME are
             * separate strings, not a joined path.
             */
            public class JFile{
                public Integer ID;
                public Integer FILE_SIZE;
                public String CONTENT_TYPE;
                public String FILE_NAME;
                public String MODULE_ID;
                public Integer WIDTH;
                public Integer HEIGHT;
                public String SUBDIR;
            };

            /**
             * CONDITIONS and ACTIONS are kept as unparsed strings, and ACTIVE and USE_COUPONS are
             * strings rather than booleans, so any flag test compares text; PRIORITY and SORT are
             * the only numeric fields besides ID.
             */
            public class JSaleDiscount{
                public Integer ID;
                public String LAST_DISCOUNT;
                public String NAME;
                public String ACTIVE;
                public String ACTIVE_FROM;
                public String ACTIVE_TO;
                public String USE_COUPONS;
                public String CONDITIONS;
                public String ACTIONS;
                public Integer PRIORITY;
                public Integer SORT;
            };

            /**
             * WEIGHT and QUANTITY are Integer, so they hold whole numbers only.
             */
            public class JCatalogProduct {
                public Integer ID;
                public Integer QUANTITY;
                public Integer VAT_ID;
                public Integer WEIGHT;
                public String VAT_INCLUDED;
            };

            /**
             * Links to other rows only through Integer ids such as PRODUCT_ID and
             * CATALOG_GROUP_ID, not object references. PRICE is a boxed Float, so amounts carry
             * single-precision rounding; for example, 0.1f is stored as about 0.100000001.
             */
            public class JCatalogPrice {
                public Integer ID;
                public Integer PRODUCT_ID;
                public Integer CATALOG_GROUP_ID;
                public Integer QUANTITY_FROM;
                public Integer QUANTITY_TO;
                public String CURRENCY;
                public Float PRICE;

            };

            /**
             * Has no ID field of its own and no array in Delete, so a row can only be told apart
             * by IBLOCK_ID.
             */
            public class JCatalogIBlock {
                public Integer IBLOCK_ID;
                public Integer VAT_ID;
                public Integer PRODUCT_IBLOCK_ID;
                public Integer SKU_PROPERTY_ID;
            };

            /**
             * BASE is a String, not a Boolean, so checks on it compare text.
             */
            public class JCatalogGroup {
                public Integer ID;
                public Integer SORT;
                public String BASE;
                public String NAME;
            };

            /**
             * Shares many fields with JSaleDiscount but adds RENEWAL, MAX_DISCOUNT, VALUE_TYPE,
             * VALUE, CURRENCY and COUPON and lacks ACTIONS and USE_COUPONS; the two types have no
             * common parent, so code handling both must treat them separately.
             */
            public class JCatalogDiscount{
                public Integer ID;
                public String LAST_DISCOUNT;
                public String NAME;
                public String ACTIVE;
                public String ACTIVE_FROM;
                public String ACTIVE_TO;
                public String RENEWAL;
                public Float MAX_DISCOUNT;
                public String VALUE_TYPE;
                public Float VALUE;
                public String CURRENCY;
                public String COUPON;
                public String CONDITIONS;
                public Integer PRIORITY;
                public Integer SORT;

            };
            /**
             * USER_TYPE_SETTINGS is a single raw string, and ACTIVE, MULTIPLE and SEARCHABLE are
             * text flags rather than booleans.
             */
            public class JIBlockProperty{
                public Integer ID;
                public Integer IBLOCK_ID;
                public String NAME;
                public String ACTIVE;
                public Integer SORT;
                public String CODE;
                public String PROPERTY_TYPE;
                public String MULTIPLE;
                public Integer LINK_IBLOCK_ID;
                public String LIST_TYPE;
                public String SEARCHABLE;
                public String FILE_TYPE;
                public Integer MULTIPLE_CNT;
                public String HINT;
                public String USER_TYPE_SETTINGS;
                public Integer ROW_COUNT;
                public Integer COL_COUNT;
            };
            /**
             * Ties a value to a property only through the PROPERTY_ID integer.
             */
            public class JIBlockPropertyEnum{
                public Integer ID;
                public Integer PROPERTY_ID;
                public String VALUE;
            };
            /**
             * Has no ID of its own: a row is identified by the pair IBLOCK_ELEMENT_ID and
             * IBLOCK_PROPERTY_ID, and VALUE is held as a String whatever the property's type.
             */
            public class JIBlockElementProperty{
                public String VALUE;
                public Integer IBLOCK_ELEMENT_ID;
                public Integer IBLOCK_PROPERTY_ID;
            };
            /**
             * Keyed only by three ids with no ID field, and its display settings are all strings.
             */
            public class JIBlockSectionProperty{
                public Integer IBLOCK_ID;
                public Integer SECTION_ID;
                public Integer PROPERTY_ID;
                public String SMART_FILTER;
                public String DISPLAY_TYPE;
                public String DISPLAY_EXPANDED;
                public String FILTER_HINT;
            };
            /**
             * PICTURE and DETAIL_PICTURE are Integer values, not JFile objects, so matching them
             * to file rows is left to the reader.
             */
            public class JIBlockSection{
                public Integer ID;
                public Integer IBLOCK_ID;
                public Integer IBLOCK_SECTION_ID;
                public String ACTIVE;
                public Integer SORT;
                public String NAME;
                public Integer PICTURE;
                public String DESCRIPTION;
                public String DESCRIPTION_TYPE;
                public Integer DETAIL_PICTURE;
                public String CODE;
            };
            /**
             * Holds just two ids and no ID field, and Delete has no array for it.
             */
            public class JIBlockSectionElement{
                public Integer IBLOCK_SECTION_ID;
                public Integer IBLOCK_ELEMENT_ID;
            };
            /**
             * TIMESTAMP_X, DATE_CREATE, ACTIVE_FROM and ACTIVE_TO are unparsed strings, so
             * ordering or range checks on them need parsing first.
             */
            public class JIBlockElement{
                public Integer ID;
                public String TIMESTAMP_X;
                public Integer CREATED_BY;
                public Integer MODIFIED_BY;
                public String DATE_CREATE;
                public Integer IBLOCK_ID;
                public Integer IBLOCK_SECTION_ID;
                public String ACTIVE;
                public String ACTIVE_FROM;
                public String ACTIVE_TO;
                public Integer SORT;
                public String NAME;
                public Integer PREVIEW_PICTURE;
                public String PREVIEW_TEXT;
                public String PREVIEW_TEXT_TYPE;
                public Integer DETAIL_PICTURE;
                public String DETAIL_TEXT;
                public String DETAIL_TEXT_TYPE;
                public String TAGS;
                public String CODE;
                public String XML_ID;
            };


            /**
             * Every text field, including the three page URL fields, is a raw String with no
             * parsing; PICTURE is an Integer.
             */
            public class JIBlock{

                public Integer ID;
                public String IBLOCK_TYPE_ID;
                public String CODE;
                public String NAME;
                public String ACTIVE;
                public Integer SORT;
                public String LIST_PAGE_URL;
                public String DETAIL_PAGE_URL;
                public String SECTION_PAGE_URL;
                public String INDEX_ELEMENT;
                public String INDEX_SECTION;
                public String DESCRIPTION;
                public String DESCRIPTION_TYPE;
                public Integer PICTURE;
            };
        }
        /**
         * Each array holds only Integer ids with no row data; all nine keys also appear in Insert.
         */
        public class Delete{
            public Integer b_catalog_discount[];
            public Integer b_catalog_group[];
            public Integer b_catalog_price[];
            public Integer b_catalog_product[];

            public Integer b_iblock[];
            public Integer b_iblock_element[];
            public Integer b_iblock_property[];
            public Integer b_iblock_section[];

            public Integer b_sale_discount[];
        }


        /**
         * Both are null unless set, and they are independent, so the same key may appear in
         * either, both or neither.
         */
        public Insert insert;
        public Delete delete;
    }
}
