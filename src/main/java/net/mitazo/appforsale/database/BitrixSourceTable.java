/*
 * Holds SQL DDL statements as string constants that a caller runs to build a local copy of a
 * catalogue, file, pricing, basket, order, payment, delivery, location and user schema. Nothing
 * here runs them. Each CREATE TABLE string sits next to the CREATE INDEX strings for that table,
 * and each index statement must run after its table exists. Every table statement uses IF NOT
 * EXISTS and can be run again safely. No index statement does, so running one a second time on the
 * same database fails because the index already exists. The class keeps no state beyond these
 * constants.
 */
package net.mitazo.appforsale.database;

/**
 * Only public static final String fields are declared, so callers read the statements directly and
 * never need an instance; each string is one statement to pass on its own to whatever execute call
 * the caller uses.
 */
public class BitrixSourceTable {

    /**
     * Besides ID, an insert must supply IBLOCK_TYPE_ID and NAME, the only NOT NULL columns without
     * a default. TIMESTAMP_X fills with the current timestamp, and the Y/N flag columns take their
     * listed defaults when omitted. For example, a row given only ID, IBLOCK_TYPE_ID and NAME gets
     * LID 's1', ACTIVE 'Y' and SORT 500.
     */
    public static final String CREATE_TABLE_B_IBLOCK = "CREATE TABLE IF NOT EXISTS b_iblock (ID integer PRIMARY KEY NOT NULL, TIMESTAMP_X timestamp NOT NULL DEFAULT CURRENT_TIMESTAMP, IBLOCK_TYPE_ID varchar(50) NOT NULL, LID char(2) NOT NULL DEFAULT 's1', CODE varchar(50) DEFAULT NULL, NAME varchar(255) NOT NULL, ACTIVE char(1) NOT NULL DEFAULT 'Y', SORT integer NOT NULL DEFAULT 500, LIST_PAGE_URL varchar(255) DEFAULT NULL, DETAIL_PAGE_URL varchar(255) DEFAULT NULL, SECTION_PAGE_URL varchar(255) DEFAULT NULL, PICTURE integer DEFAULT NULL, DESCRIPTION text, DESCRIPTION_TYPE char(4) NOT NULL DEFAULT 'text', RSS_TTL integer NOT NULL DEFAULT 24, RSS_ACTIVE char(1) NOT NULL DEFAULT 'Y', RSS_FILE_ACTIVE char(1) NOT NULL DEFAULT 'N', RSS_FILE_LIMIT integer DEFAULT NULL, RSS_FILE_DAYS integer DEFAULT NULL, RSS_YANDEX_ACTIVE char(1) NOT NULL DEFAULT 'N', XML_ID varchar(255) DEFAULT NULL, TMP_ID varchar(40) DEFAULT NULL, INDEX_ELEMENT char(1) NOT NULL DEFAULT 'Y', INDEX_SECTION char(1) NOT NULL DEFAULT 'N', WORKFLOW char(1) NOT NULL DEFAULT 'Y', BIZPROC char(1) NOT NULL DEFAULT 'N', SECTION_CHOOSER char(1) DEFAULT NULL, LIST_MODE char(1) DEFAULT NULL, RIGHTS_MODE char(1) DEFAULT NULL, SECTION_PROPERTY char(1) DEFAULT NULL, PROPERTY_INDEX char(1) DEFAULT NULL, VERSION integer NOT NULL DEFAULT 1, LAST_CONV_ELEMENT integer NOT NULL DEFAULT 0, SOCNET_GROUP_ID integer DEFAULT NULL, EDIT_FILE_BEFORE varchar(255) DEFAULT NULL, EDIT_FILE_AFTER varchar(255) DEFAULT NULL, SECTIONS_NAME varchar(100) DEFAULT NULL, SECTION_NAME varchar(100) DEFAULT NULL, ELEMENTS_NAME varchar(100) DEFAULT NULL, ELEMENT_NAME varchar(100) DEFAULT NULL);";
    /**
     * Column order decides which filters can use this index: IBLOCK_TYPE_ID alone, IBLOCK_TYPE_ID
     * with LID, or all three. A filter on LID or ACTIVE without IBLOCK_TYPE_ID cannot use its
     * leading prefix.
     */
    public static final String CREATE_INDEX_IX_IBLOCK = "CREATE INDEX ix_iblock ON b_iblock (IBLOCK_TYPE_ID, LID, ACTIVE);";

    /**
     * Besides ID, NAME is the only column an insert must supply. Every other NOT NULL column has a
     * default, and an omitted IBLOCK_ID becomes 0 rather than NULL, so such rows match IBLOCK_ID =
     * 0 and never IS NULL.
     */
    public static final String CREATE_TABLE_B_IBLOCK_ELEMENT = "CREATE TABLE IF NOT EXISTS b_iblock_element (ID integer PRIMARY KEY NOT NULL, TIMESTAMP_X datetime DEFAULT NULL, MODIFIED_BY integer DEFAULT NULL, DATE_CREATE datetime DEFAULT NULL, CREATED_BY integer DEFAULT NULL, IBLOCK_ID integer NOT NULL DEFAULT 0, IBLOCK_SECTION_ID integer DEFAULT NULL, ACTIVE char(1) NOT NULL DEFAULT 'Y', ACTIVE_FROM datetime DEFAULT NULL, ACTIVE_TO datetime DEFAULT NULL, SORT integer NOT NULL DEFAULT 500, NAME varchar(255) NOT NULL, PREVIEW_PICTURE integer DEFAULT NULL, PREVIEW_TEXT text, PREVIEW_TEXT_TYPE varchar(4) NOT NULL DEFAULT 'text', DETAIL_PICTURE integer DEFAULT NULL, DETAIL_TEXT longtext, DETAIL_TEXT_TYPE varchar(4) NOT NULL DEFAULT 'text', SEARCHABLE_CONTENT text, WF_STATUS_ID integer DEFAULT 1, WF_PARENT_ELEMENT_ID integer DEFAULT NULL, WF_NEW char(1) DEFAULT NULL, WF_LOCKED_BY integer DEFAULT NULL, WF_DATE_LOCK datetime DEFAULT NULL, WF_COMMENTS text, IN_SECTIONS char(1) NOT NULL DEFAULT 'N', IS_LIKE char(1) NOT NULL DEFAULT 'N', XML_ID varchar(255) DEFAULT NULL, CODE varchar(255) DEFAULT NULL, TAGS varchar(255) DEFAULT NULL, TMP_ID varchar(40) DEFAULT NULL, WF_LAST_HISTORY_ID integer DEFAULT NULL, SHOW_COUNTER integer DEFAULT NULL, SHOW_COUNTER_START datetime DEFAULT NULL);";
    /**
     * Serves listing elements of one block, either across the whole block or within one section,
     * because IBLOCK_ID leads.
     */
    public static final String CREATE_INDEX_IX_IBLOCK_ELEMENT_1 = "CREATE INDEX ix_iblock_element_1 ON b_iblock_element (IBLOCK_ID, IBLOCK_SECTION_ID);";
    /**
     * Serves finding rows by WF_PARENT_ELEMENT_ID alone, which the block-led indexes cannot do.
     */
    public static final String CREATE_INDEX_IX_IBLOCK_ELEMENT_3 = "CREATE INDEX ix_iblock_element_3 ON b_iblock_element (WF_PARENT_ELEMENT_ID);";
    /**
     * Leads with IBLOCK_ID and XML_ID, so matching an external XML_ID inside one block is indexed.
     * WF_PARENT_ELEMENT_ID comes last and only narrows that match.
     */
    public static final String CREATE_INDEX_IX_IBLOCK_ELEMENT_4 = "CREATE INDEX ix_iblock_element_4 ON b_iblock_element (IBLOCK_ID, XML_ID, WF_PARENT_ELEMENT_ID);";
    /**
     * Serves looking up an element by CODE within one block. CODE is not unique here, so one block
     * can hold two elements with the same CODE.
     */
    public static final String CREATE_INDEX_IX_IBLOCK_ELEMENT_CODE = "CREATE INDEX ix_iblock_element_code ON b_iblock_element (IBLOCK_ID, CODE);";

    /**
     * Each row holds one value of one property for one element. VALUE is NOT NULL with no default,
     * so an insert must give it even when the value is also stored in VALUE_ENUM or VALUE_NUM.
     * Those two nullable columns have their own indexes below.
     */
    public static final String CREATE_TABLE_B_IBLOCK_ELEMENT_PROPERTY = "CREATE TABLE IF NOT EXISTS b_iblock_element_property (ID integer PRIMARY KEY NOT NULL, IBLOCK_PROPERTY_ID integer NOT NULL, IBLOCK_ELEMENT_ID integer NOT NULL, VALUE text NOT NULL, VALUE_TYPE char(4) NOT NULL DEFAULT 'text', VALUE_ENUM integer DEFAULT NULL, VALUE_NUM float DEFAULT NULL, DESCRIPTION varchar(255) DEFAULT NULL)";
    /**
     * Leads with the element, so loading every property value of one element uses this index.
     * Adding IBLOCK_PROPERTY_ID narrows the lookup to a single property.
     */
    public static final String CREATE_INDEX_IX_IBLOCK_ELEMENT_PROPERTY_1 = "CREATE INDEX ix_iblock_element_property_1 ON b_iblock_element_property (IBLOCK_ELEMENT_ID, IBLOCK_PROPERTY_ID);";
    /**
     * Serves finding all values of one property across elements, which the element-led index above
     * cannot serve.
     */
    public static final String CREATE_INDEX_IX_IBLOCK_ELEMENT_PROPERTY_2 = "CREATE INDEX ix_iblock_element_property_2 ON b_iblock_element_property (IBLOCK_PROPERTY_ID);";
    /**
     * Puts VALUE_ENUM first, so finding elements whose property holds a given enum ID is indexed.
     * A lookup by IBLOCK_PROPERTY_ID alone cannot use this index.
     */
    public static final String CREATE_INDEX_IX_IBLOCK_ELEMENT_PROP_ENUM = "CREATE INDEX ix_iblock_element_prop_enum ON b_iblock_element_property (VALUE_ENUM, IBLOCK_PROPERTY_ID);";
    /**
     * Puts VALUE_NUM first, so equality and range tests on the numeric value, such as VALUE_NUM
     * between 10 and 20, can use the index before the property ID is checked.
     */
    public static final String CREATE_INDEX_IX_IBLOCK_ELEMENT_PROP_NUM = "CREATE INDEX ix_iblock_element_prop_num ON b_iblock_element_property (VALUE_NUM, IBLOCK_PROPERTY_ID);";

    /**
     * An insert must supply IBLOCK_ID and NAME. An omitted PROPERTY_TYPE becomes 'S' and MULTIPLE
     * becomes 'N', so a new property is single-valued unless stated otherwise.
     */
    public static final String CREATE_TABLE_B_IBLOCK_PROPERTY = "CREATE TABLE IF NOT EXISTS b_iblock_property (ID integer PRIMARY KEY NOT NULL, TIMESTAMP_X timestamp NOT NULL DEFAULT CURRENT_TIMESTAMP, IBLOCK_ID integer NOT NULL, NAME varchar(255) NOT NULL, ACTIVE char(1) NOT NULL DEFAULT 'Y', SORT integer NOT NULL DEFAULT 500, CODE varchar(50) DEFAULT NULL, DEFAULT_VALUE text, PROPERTY_TYPE char(1) NOT NULL DEFAULT 'S', ROW_COUNT integer NOT NULL DEFAULT 1, COL_COUNT integer NOT NULL DEFAULT 30, LIST_TYPE char(1) NOT NULL DEFAULT 'L', MULTIPLE char(1) NOT NULL DEFAULT 'N', XML_ID varchar(100) DEFAULT NULL, FILE_TYPE varchar(200) DEFAULT NULL, MULTIPLE_CNT integer DEFAULT NULL, TMP_ID varchar(40) DEFAULT NULL, LINK_IBLOCK_ID integer DEFAULT NULL, WITH_DESCRIPTION char(1) DEFAULT NULL, SEARCHABLE char(1) NOT NULL DEFAULT 'N', FILTRABLE char(1) NOT NULL DEFAULT 'N', IS_REQUIRED char(1) DEFAULT NULL, VERSION integer NOT NULL DEFAULT 1, USER_TYPE varchar(255) DEFAULT NULL, USER_TYPE_SETTINGS text, HINT varchar(255) DEFAULT NULL);";
    /**
     * Serves loading all properties of one block.
     */
    public static final String CREATE_INDEX_IX_IBLOCK_PROPERTY_1 = "CREATE INDEX ix_iblock_property_1 ON b_iblock_property (IBLOCK_ID);";
    /**
     * The index created is the one named inside the string, not the one suggested by the
     * constant's suffix, so a later DROP INDEX must use the name in the string.
     */
    public static final String CREATE_INDEX_IX_IBLOCK_PROPERTY_2 = "CREATE INDEX ix_iblock_property_3 ON b_iblock_property (LINK_IBLOCK_ID);";
    /**
     * As with the constant above, the name inside the string is the one stored in the database. It
     * indexes CODE alone, so looking up a property by code is indexed whatever its block.
     */
    public static final String CREATE_INDEX_IX_IBLOCK_PROPERTY_3 = "CREATE INDEX ix_iblock_property_2 ON b_iblock_property (CODE);";

    /**
     * Each row is one choice of a list property, linked by PROPERTY_ID. DEF defaults to 'N' and
     * SORT to 500 when omitted.
     */
    public static final String CREATE_TABLE_B_IBLOCK_PROPERTY_ENUM = "CREATE TABLE IF NOT EXISTS b_iblock_property_enum (ID integer PRIMARY KEY NOT NULL, PROPERTY_ID integer NOT NULL, VALUE varchar(255) NOT NULL, DEF char(1) NOT NULL DEFAULT 'N', SORT integer NOT NULL DEFAULT 500, TMP_ID varchar(40) DEFAULT NULL);";
    /**
     * Because this index is unique, inserting the same VALUE twice for one PROPERTY_ID fails. The
     * same VALUE under two different properties is allowed.
     */
    public static final String CREATE_INDEX_UX_IBLOCK_PROPERTY_ENUM = "CREATE UNIQUE INDEX ux_iblock_property_enum ON b_iblock_property_enum (PROPERTY_ID, VALUE);";

    /**
     * An insert must supply IBLOCK_ID and NAME. LEFT_MARGIN, RIGHT_MARGIN and DEPTH_LEVEL are
     * nullable and nothing in this statement relates them to IBLOCK_SECTION_ID, so whoever writes
     * rows keeps those columns consistent.
     */
    public static final String CREATE_TABLE_B_IBLOCK_SECTION = "CREATE TABLE IF NOT EXISTS b_iblock_section (ID integer PRIMARY KEY NOT NULL, TIMESTAMP_X timestamp NOT NULL DEFAULT CURRENT_TIMESTAMP, MODIFIED_BY integer DEFAULT NULL, DATE_CREATE datetime DEFAULT NULL, CREATED_BY integer DEFAULT NULL, IBLOCK_ID integer NOT NULL, IBLOCK_SECTION_ID integer DEFAULT NULL, ACTIVE char(1) NOT NULL DEFAULT 'Y', GLOBAL_ACTIVE char(1) NOT NULL DEFAULT 'Y', SORT integer NOT NULL DEFAULT 500, NAME varchar(255) NOT NULL, PICTURE integer DEFAULT NULL, LEFT_MARGIN integer DEFAULT NULL, RIGHT_MARGIN integer DEFAULT NULL, DEPTH_LEVEL integer DEFAULT NULL, DESCRIPTION text, DESCRIPTION_TYPE char(4) NOT NULL DEFAULT 'text', SEARCHABLE_CONTENT text, CODE varchar(255) DEFAULT NULL, XML_ID varchar(255) DEFAULT NULL, TMP_ID varchar(40) DEFAULT NULL, DETAIL_PICTURE integer DEFAULT NULL, SOCNET_GROUP_ID integer DEFAULT NULL);";

    /**
     * Serves listing the child sections of one parent within a block, or all sections of a block.
     */
    public static final String CREATE_INDEX_IX_IBLOCK_SECTION_1 = "CREATE INDEX ix_iblock_section_1 ON b_iblock_section (IBLOCK_ID, IBLOCK_SECTION_ID);";
    /**
     * Serves finding a section by CODE within a block. CODE is not unique, so two sections of one
     * block may share a code.
     */
    public static final String CREATE_INDEX_IX_IBLOCK_SECTION_CODE = "CREATE INDEX ix_iblock_section_code ON b_iblock_section (IBLOCK_ID, CODE);";
    /**
     * Serves selecting all sections of a block at one DEPTH_LEVEL, for example every top-level
     * section.
     */
    public static final String CREATE_INDEX_IX_IBLOCK_SECTION_DEPTH_LEVEL = "CREATE INDEX ix_iblock_section_depth_level ON b_iblock_section (IBLOCK_ID, DEPTH_LEVEL);";
    /**
     * This index and the next hold the same three columns in opposite order. After IBLOCK_ID, a
     * range test on LEFT_MARGIN uses this one and a range test on RIGHT_MARGIN uses the next.
     */
    public static final String CREATE_INDEX_IX_IBLOCK_SECTION_LEFT_MARGIN = "CREATE INDEX ix_iblock_section_left_margin ON b_iblock_section (IBLOCK_ID, LEFT_MARGIN, RIGHT_MARGIN);";
    /**
     * Mirrors the index above so that a range test on RIGHT_MARGIN within one block also has an
     * index prefix to use.
     */
    public static final String CREATE_INDEX_IX_IBLOCK_SECTION_RIGHT_MARGIN = "CREATE INDEX ix_iblock_section_right_margin ON b_iblock_section (IBLOCK_ID, RIGHT_MARGIN, LEFT_MARGIN);";

    /**
     * Links elements to sections. No primary key is declared, so whether a link may repeat is
     * decided only by the unique index that follows.
     */
    public static final String CREATE_TABLE_B_IBLOCK_SECTION_ELEMENT = "CREATE TABLE IF NOT EXISTS b_iblock_section_element (IBLOCK_SECTION_ID integer NOT NULL, IBLOCK_ELEMENT_ID integer NOT NULL, ADDITIONAL_PROPERTY_ID integer DEFAULT NULL);";
    /**
     * A second row with the same section, element and ADDITIONAL_PROPERTY_ID is rejected. Because
     * the section leads, the index also serves listing every element of one section.
     */
    public static final String CREATE_INDEX_UX_IBLOCK_SECTION_ELEMENT = "CREATE UNIQUE INDEX ux_iblock_section_element ON b_iblock_section_element (IBLOCK_SECTION_ID, IBLOCK_ELEMENT_ID, ADDITIONAL_PROPERTY_ID);";
    /**
     * Despite its UX_ name this index is not unique. It serves finding every section an element
     * belongs to, which the unique index above cannot do because it leads with the section.
     */
    public static final String CREATE_INDEX_IX_IBLOCK_SECTION_ELEMENT2 = "CREATE INDEX UX_IBLOCK_SECTION_ELEMENT2 ON b_iblock_section_element (IBLOCK_ELEMENT_ID);";

    /**
     * The composite primary key allows one row per block, section and property, so inserting a
     * repeat of that triple fails. The other columns are nullable and carry no defaults.
     */
    public static final String CREATE_TABLE_B_IBLOCK_SECTION_PROPERTY = "CREATE TABLE IF NOT EXISTS b_iblock_section_property (IBLOCK_ID integer NOT NULL, SECTION_ID integer NOT NULL, PROPERTY_ID integer NOT NULL, SMART_FILTER char(1) DEFAULT NULL, DISPLAY_TYPE char(1) DEFAULT NULL, DISPLAY_EXPANDED char(1) DEFAULT NULL, FILTER_HINT text DEFAULT NULL, PRIMARY KEY (IBLOCK_ID, SECTION_ID, PROPERTY_ID));";
    /**
     * Serves finding every section setting for one property, since PROPERTY_ID is not the leading
     * key column.
     */
    public static final String CREATE_INDEX_IX_IBLOCK_SECTION_PROPERTY_1 = "CREATE INDEX ix_b_iblock_section_property_1 ON b_iblock_section_property (PROPERTY_ID);";
    /**
     * Serves finding every property setting for one section regardless of block.
     */
    public static final String CREATE_INDEX_IX_IBLOCK_SECTION_PROPERTY_2 = "CREATE INDEX ix_b_iblock_section_property_2 ON b_iblock_section_property (SECTION_ID);";

    /**
     * FILE_NAME is the only column an insert must supply besides ID. SUBDIR is stored separately,
     * and CONTENT_TYPE defaults to 'IMAGE' when omitted.
     */
    public static final String CREATE_TABLE_B_FILE = "CREATE TABLE IF NOT EXISTS b_file (ID integer PRIMARY KEY NOT NULL, MODULE_ID varchar(50) DEFAULT NULL, HEIGHT integer DEFAULT NULL, WIDTH integer DEFAULT NULL, FILE_SIZE integer DEFAULT NULL, CONTENT_TYPE varchar(255) DEFAULT 'IMAGE', SUBDIR varchar(255) DEFAULT NULL, FILE_NAME varchar(255) NOT NULL);";

    /**
     * IBLOCK_ID is the primary key, so each block has at most one row here. PRODUCT_IBLOCK_ID and
     * SKU_PROPERTY_ID default to 0, so rows without a link hold 0 and a test for IS NULL never
     * matches them.
     */
    public static final String CREATE_TABLE_B_CATALOG_IBLOCK = "CREATE TABLE IF NOT EXISTS b_catalog_iblock (IBLOCK_ID integer PRIMARY KEY NOT NULL, YANDEX_EXPORT char(1) NOT NULL DEFAULT 'N', SUBSCRIPTION char(1) NOT NULL DEFAULT 'N', VAT_ID integer DEFAULT 0, PRODUCT_IBLOCK_ID integer NOT NULL DEFAULT 0, SKU_PROPERTY_ID integer NOT NULL DEFAULT 0);";
    /**
     * Serves finding the row whose PRODUCT_IBLOCK_ID points at a given block.
     */
    public static final String CREATE_INDEX_IXS_CAT_IB_PRODUCT = "CREATE INDEX IXS_CAT_IB_PRODUCT ON b_catalog_iblock (PRODUCT_IBLOCK_ID);";
    /**
     * Serves finding the row that uses a given SKU_PROPERTY_ID.
     */
    public static final String CREATE_INDEX_IXS_CAT_IB_SKU_PROP = "CREATE INDEX IXS_CAT_IB_SKU_PROP ON b_catalog_iblock (SKU_PROPERTY_ID);";

    /**
     * Only ID is required. An omitted VALUE becomes 0.0000 with VALUE_TYPE 'P', an omitted
     * CURRENCY becomes 'RUB' and SITE_ID becomes 's1'. COUPON holds at most 20 characters.
     */
    public static final String CREATE_TABLE_B_CATALOG_DISCOUNT = "CREATE TABLE IF NOT EXISTS b_catalog_discount (ID integer PRIMARY KEY NOT NULL, XML_ID varchar(255) DEFAULT NULL, SITE_ID char(2) NOT NULL DEFAULT 's1', TYPE integer NOT NULL DEFAULT 0, ACTIVE char(1) NOT NULL DEFAULT 'Y', ACTIVE_FROM datetime DEFAULT NULL, ACTIVE_TO datetime DEFAULT NULL, RENEWAL char(1) NOT NULL DEFAULT 'N', NAME varchar(255) DEFAULT NULL, MAX_USES integer NOT NULL DEFAULT 0, COUNT_USES integer NOT NULL DEFAULT 0, COUPON varchar(20) DEFAULT NULL, SORT integer NOT NULL DEFAULT 100, MAX_DISCOUNT float DEFAULT NULL, VALUE_TYPE char(1) NOT NULL DEFAULT 'P', VALUE float NOT NULL DEFAULT 0.0000, CURRENCY char(3) NOT NULL DEFAULT 'RUB', MIN_ORDER_SUM float DEFAULT 0.0000, TIMESTAMP_X timestamp NOT NULL DEFAULT CURRENT_TIMESTAMP, COUNT_PERIOD char(1) NOT NULL DEFAULT 'U', COUNT_SIZE integer NOT NULL DEFAULT 0, COUNT_TYPE char(1) NOT NULL DEFAULT 'Y', COUNT_FROM datetime DEFAULT NULL, COUNT_TO datetime DEFAULT NULL, ACTION_SIZE integer NOT NULL DEFAULT 0, ACTION_TYPE char(1) NOT NULL DEFAULT 'Y', MODIFIED_BY integer DEFAULT NULL, DATE_CREATE datetime DEFAULT NULL, CREATED_BY integer DEFAULT NULL, PRIORITY integer NOT NULL DEFAULT 1, LAST_DISCOUNT char(1) NOT NULL DEFAULT 'Y', VERSION integer NOT NULL DEFAULT 1, NOTES varchar(255) DEFAULT NULL, CONDITIONS text, UNPACK text);";
    /**
     * Leads with ACTIVE and then the date bounds, so filtering active discounts by date range is
     * indexed across all sites.
     */
    public static final String CREATE_INDEX_IX_C_D_ACT = "CREATE INDEX IX_C_D_ACT ON b_catalog_discount (ACTIVE, ACTIVE_FROM, ACTIVE_TO);";
    /**
     * Same filter as the index above but scoped to one SITE_ID and RENEWAL value first, so a
     * per-site query can use the full prefix.
     */
    public static final String CREATE_INDEX_IX_C_D_ACT_B = "CREATE INDEX IX_C_D_ACT_B ON b_catalog_discount (SITE_ID, RENEWAL, ACTIVE, ACTIVE_FROM, ACTIVE_TO);";
    /**
     * Serves finding a discount by its coupon. COUPON is not unique, so one coupon string can
     * match several rows.
     */
    public static final String CREATE_INDEX_IX_C_D_COUPON = "CREATE INDEX IX_C_D_COUPON ON b_catalog_discount (COUPON);";

    /**
     * An insert must supply NAME. BASE defaults to 'N', so a group is not marked as base unless
     * stated.
     */
    public static final String CREATE_TABLE_B_CATALOG_GROUP = "CREATE TABLE IF NOT EXISTS b_catalog_group (ID integer PRIMARY KEY NOT NULL, NAME varchar(100) NOT NULL, BASE char(1) NOT NULL DEFAULT 'N', SORT integer NOT NULL DEFAULT 100, XML_ID varchar(255) DEFAULT NULL, TIMESTAMP_X datetime DEFAULT NULL, MODIFIED_BY integer DEFAULT NULL, DATE_CREATE datetime DEFAULT NULL, CREATED_BY integer DEFAULT NULL);";

    /**
     * An insert must supply PRODUCT_ID, CATALOG_GROUP_ID and PRICE. QUANTITY_FROM and QUANTITY_TO
     * are nullable, so a row may leave either bound open. CURRENCY defaults to 'RUB'.
     */
    public static final String CREATE_TABLE_B_CATALOG_PRICE = "CREATE TABLE IF NOT EXISTS b_catalog_price (ID integer PRIMARY KEY NOT NULL, PRODUCT_ID integer NOT NULL, EXTRA_ID integer DEFAULT NULL, CATALOG_GROUP_ID integer NOT NULL, PRICE float NOT NULL, CURRENCY char(3) NOT NULL DEFAULT 'RUB', TIMESTAMP_X timestamp NOT NULL DEFAULT CURRENT_TIMESTAMP, QUANTITY_FROM integer DEFAULT NULL, QUANTITY_TO integer DEFAULT NULL, TMP_ID varchar(40) DEFAULT NULL);";
    /**
     * Serves finding all prices of one group across products.
     */
    public static final String CREATE_INDEX_IXS_CAT_PRICE_GID = "CREATE INDEX IXS_CAT_PRICE_GID ON b_catalog_price (CATALOG_GROUP_ID);";
    /**
     * Leads with PRODUCT_ID, so all prices of a product, or its price in one group, are found by
     * index.
     */
    public static final String CREATE_INDEX_IXS_CAT_PRICE_PID = "CREATE INDEX IXS_CAT_PRICE_PID ON b_catalog_price (PRODUCT_ID, CATALOG_GROUP_ID);";

    /**
     * ID is the only key and all other NOT NULL columns have defaults. A row inserted with only an
     * ID gets QUANTITY 100, WEIGHT 0 and QUANTITY_RESERVED 0.
     */
    public static final String CREATE_TABLE_B_CATALOG_PRODUCT = "CREATE TABLE IF NOT EXISTS b_catalog_product (ID integer PRIMARY KEY NOT NULL, QUANTITY double NOT NULL DEFAULT 100, QUANTITY_TRACE char(1) NOT NULL DEFAULT 'N', WEIGHT double NOT NULL DEFAULT 0, TIMESTAMP_X timestamp NOT NULL DEFAULT CURRENT_TIMESTAMP, PRICE_TYPE char(1) NOT NULL DEFAULT 'S', RECUR_SCHEME_LENGTH integer DEFAULT NULL, RECUR_SCHEME_TYPE char(1) NOT NULL DEFAULT 'D', TRIAL_PRICE_ID int(11) DEFAULT NULL, WITHOUT_ORDER char(1) NOT NULL DEFAULT 'N', SELECT_BEST_PRICE char(1) NOT NULL DEFAULT 'Y', VAT_ID integer DEFAULT 0, VAT_INCLUDED char(1) DEFAULT 'Y', CAN_BUY_ZERO char(1) NOT NULL DEFAULT 'N', NEGATIVE_AMOUNT_TRACE char(1) NOT NULL DEFAULT 'D', TMP_ID varchar(40) DEFAULT NULL, PURCHASING_PRICE float DEFAULT NULL, PURCHASING_CURRENCY char(3) DEFAULT NULL, BARCODE_MULTI char(1) NOT NULL DEFAULT 'N', QUANTITY_RESERVED double DEFAULT 0, SUBSCRIBE char(1) DEFAULT NULL, WIDTH double DEFAULT NULL, LENGTH double DEFAULT NULL, HEIGHT double DEFAULT NULL, MEASURE integer DEFAULT NULL, TYPE integer DEFAULT NULL);";

    /**
     * An insert must supply NAME and TABLE_NAME. TABLE_VALUE is free text with no default.
     */
    public static final String CREATE_TABLE_B_HLBLOCK_ENTITY = "CREATE TABLE IF NOT EXISTS b_hlblock_entity (ID integer PRIMARY KEY NOT NULL, NAME varchar(100) NOT NULL, TABLE_NAME varchar(64) NOT NULL, TABLE_VALUE text);";

    /**
     * An insert must supply FUSER_ID, PRODUCT_ID, PRICE, CURRENCY, DATE_INSERT, DATE_UPDATE, LID
     * and NAME, which have no defaults. ORDER_ID is nullable, so a basket row can exist before it
     * is tied to an order. QUANTITY defaults to 0.00.
     */
    public static final String CREATE_TABLE_B_SALE_BASKET = "CREATE TABLE IF NOT EXISTS b_sale_basket (ID integer PRIMARY KEY NOT NULL, FUSER_ID integer NOT NULL, ORDER_ID integer DEFAULT NULL, PRODUCT_ID integer NOT NULL, PRODUCT_PRICE_ID integer DEFAULT NULL, PRICE float NOT NULL, CURRENCY char(3) NOT NULL, DATE_INSERT datetime NOT NULL, DATE_UPDATE datetime NOT NULL, WEIGHT double(18,2) DEFAULT NULL, QUANTITY double(18,2) NOT NULL DEFAULT '0.00', LID char(2) NOT NULL, DELAY char(1) NOT NULL DEFAULT 'N', NAME varchar(255) NOT NULL, CAN_BUY char(1) NOT NULL DEFAULT 'Y', MODULE varchar(100) DEFAULT NULL, CALLBACK_FUNC varchar(100) DEFAULT NULL, NOTES varchar(250) DEFAULT NULL, ORDER_CALLBACK_FUNC varchar(100) DEFAULT NULL, DETAIL_PAGE_URL varchar(250) DEFAULT NULL, DISCOUNT_PRICE float NOT NULL DEFAULT 0.00, CANCEL_CALLBACK_FUNC varchar(100) DEFAULT NULL, PAY_CALLBACK_FUNC varchar(100) DEFAULT NULL, PRODUCT_PROVIDER_CLASS varchar(100) DEFAULT NULL, CATALOG_XML_ID varchar(100) DEFAULT NULL, PRODUCT_XML_ID varchar(100) DEFAULT NULL, DISCOUNT_NAME varchar(255) DEFAULT NULL, DISCOUNT_VALUE char(32) DEFAULT NULL, DISCOUNT_COUPON char(32) DEFAULT NULL, VAT_RATE float DEFAULT 0.00, SUBSCRIBE char(1) NOT NULL DEFAULT 'N', DEDUCTED char(1) NOT NULL DEFAULT 'N', RESERVED char(1) NOT NULL DEFAULT 'N', BARCODE_MULTI char(1) NOT NULL DEFAULT 'N', RESERVE_QUANTITY double DEFAULT NULL, CUSTOM_PRICE char(1) NOT NULL DEFAULT 'N', DIMENSIONS varchar(255) DEFAULT NULL, TYPE integer DEFAULT NULL, SET_PARENT_ID integer DEFAULT NULL, MEASURE_CODE integer DEFAULT NULL, MEASURE_NAME varchar(50) DEFAULT NULL, RECOMMENDATION varchar(40) DEFAULT NULL);";
    /**
     * Serves filtering basket rows by LID.
     */
    public static final String CREATE_INDEX_IXS_BASKET_LID = "CREATE INDEX IXS_BASKET_LID ON b_sale_basket (LID);";
    /**
     * Serves loading all basket rows of one order. Rows with no order hold NULL here.
     */
    public static final String CREATE_INDEX_IXS_BASKET_ORDER_ID = "CREATE INDEX IXS_BASKET_ORDER_ID ON b_sale_basket (ORDER_ID);";
    /**
     * Serves finding every basket row that holds a given product.
     */
    public static final String CREATE_INDEX_IXS_BASKET_PRODUCT_ID = "CREATE INDEX IXS_BASKET_PRODUCT_ID ON b_sale_basket (PRODUCT_ID);";
    /**
     * Serves finding basket rows by the price record they used.
     */
    public static final String CREATE_INDEX_IXS_BASKET_PRODUCT_PRICE_ID = "CREATE INDEX IXS_BASKET_PRODUCT_PRICE_ID ON b_sale_basket (PRODUCT_PRICE_ID);";
    /**
     * Indexes FUSER_ID, the column that ties a basket row to its owner, so loading one owner's
     * basket is indexed.
     */
    public static final String CREATE_INDEX_IXS_BASKET_USER_ID = "CREATE INDEX IXS_BASKET_USER_ID ON b_sale_basket (FUSER_ID);";
    /**
     * Leads with PRODUCT_XML_ID, so a lookup by product XML_ID alone or together with
     * CATALOG_XML_ID can use it.
     */
    public static final String CREATE_INDEX_IXS_SBAS_XML_ID = "CREATE INDEX IXS_SBAS_XML_ID ON b_sale_basket (PRODUCT_XML_ID, CATALOG_XML_ID);";

    /**
     * An insert must supply NAME, LID, PRICE and CURRENCY. The PERIOD, WEIGHT and ORDER_PRICE from
     * and to bounds are nullable, so any of them may be left open.
     */
    public static final String CREATE_TABLE_B_SALE_DELIVERY = "CREATE TABLE IF NOT EXISTS b_sale_delivery (ID integer PRIMARY KEY NOT NULL, NAME varchar(255) NOT NULL, LID char(2) NOT NULL, PERIOD_FROM integer DEFAULT NULL, PERIOD_TO integer DEFAULT NULL, PERIOD_TYPE char(1) DEFAULT NULL, WEIGHT_FROM integer DEFAULT NULL, WEIGHT_TO integer DEFAULT NULL, ORDER_PRICE_FROM float DEFAULT NULL, ORDER_PRICE_TO float DEFAULT NULL, ORDER_CURRENCY char(3) DEFAULT NULL, ACTIVE char(1) NOT NULL DEFAULT 'Y', PRICE float NOT NULL, CURRENCY char(3) NOT NULL, SORT integer NOT NULL DEFAULT 100, DESCRIPTION text, LOGOTIP varchar(255) DEFAULT NULL, STORE text);";
    /**
     * Serves listing delivery rows for one LID.
     */
    public static final String CREATE_INDEX_IXS_DELIVERY_LID = "CREATE INDEX IXS_DELIVERY_LID ON b_sale_delivery (LID);";

    /**
     * Links deliveries to payment systems. No key is declared, so the same pair can be stored
     * twice. DELIVERY_ID is a varchar(35) column, not an integer.
     */
    public static final String CREATE_TABLE_B_SALE_DELIVERY2PAYSYSTEM = "CREATE TABLE IF NOT EXISTS b_sale_delivery2paysystem (DELIVERY_ID varchar(35) NOT NULL, DELIVERY_PROFILE_ID varchar(35) DEFAULT NULL, PAYSYSTEM_ID integer NOT NULL);";
    /**
     * Serves finding the payment systems linked to one delivery.
     */
    public static final String CREATE_INDEX_IX_DELIVERY = "CREATE INDEX IX_DELIVERY ON b_sale_delivery2paysystem (DELIVERY_ID);";
    /**
     * Serves the reverse lookup, from one payment system to its deliveries.
     */
    public static final String CREATE_INDEX_IX_PAYSYSTEM = "CREATE INDEX IX_PAYSYSTEM ON b_sale_delivery2paysystem (PAYSYSTEM_ID);";

    /**
     * Only ID is required. An omitted LID becomes 's1', DISCOUNT_TYPE 'P', USE_COUPONS 'N' and
     * EXECUTE_MODULE 'all'. No index constant here targets this table.
     */
    public static final String CREATE_TABLE_B_SALE_DISCOUNT = "CREATE TABLE IF NOT EXISTS b_sale_discount (ID integer PRIMARY KEY NOT NULL, XML_ID varchar(255) DEFAULT NULL, LID char(2) NOT NULL DEFAULT 's1', NAME varchar(255) DEFAULT NULL, PRICE_FROM float DEFAULT NULL, PRICE_TO float DEFAULT NULL, CURRENCY char(3) DEFAULT NULL, DISCOUNT_TYPE char(1) NOT NULL DEFAULT 'P', ACTIVE char(1) NOT NULL DEFAULT 'Y', SORT integer NOT NULL DEFAULT 100, ACTIVE_FROM datetime DEFAULT NULL, ACTIVE_TO datetime DEFAULT NULL, TIMESTAMP_X datetime DEFAULT NULL, MODIFIED_BY integer DEFAULT NULL, DATE_CREATE datetime DEFAULT NULL, CREATED_BY integer DEFAULT NULL, PRIORITY integer NOT NULL DEFAULT 1, LAST_DISCOUNT char(1) NOT NULL DEFAULT 'Y', VERSION integer NOT NULL DEFAULT '1', CONDITIONS mediumtext, UNPACK mediumtext, ACTIONS mediumtext, APPLICATION mediumtext, USE_COUPONS char(1) NOT NULL DEFAULT 'N', EXECUTE_MODULE varchar(50) NOT NULL DEFAULT 'all'); ";

    /**
     * ID is not declared a key and no index constant here targets this table, so nothing in these
     * statements stops two rows with the same ID. An insert must supply CODE. PARENT_ID defaults
     * to 0 and DEPTH_LEVEL to 1.
     */
    public static final String CREATE_TABLE_B_SALE_LOCATION = "CREATE TABLE IF NOT EXISTS b_sale_location (ID integer NOT NULL, SORT integer NOT NULL DEFAULT '100', CODE varchar(100) NOT NULL, LEFT_MARGIN integer DEFAULT NULL, RIGHT_MARGIN integer DEFAULT NULL, PARENT_ID integer DEFAULT '0', DEPTH_LEVEL integer DEFAULT '1', TYPE_ID integer DEFAULT NULL, LATITUDE float DEFAULT NULL, LONGITUDE float DEFAULT NULL, COUNTRY_ID integer DEFAULT NULL, REGION_ID integer DEFAULT NULL, CITY_ID integer DEFAULT NULL, LOC_DEFAULT char(1) NOT NULL DEFAULT 'N'); ";

    /**
     * ID is not declared a key. An insert must supply LANGUAGE_ID, LOCATION_ID, NAME and
     * NAME_UPPER, so the caller fills NAME_UPPER itself; nothing here derives it from NAME.
     */
    public static final String CREATE_TABLE_B_SALE_LOC_NAME = "CREATE TABLE IF NOT EXISTS b_sale_loc_name (ID integer NOT NULL, LANGUAGE_ID char(2) NOT NULL, LOCATION_ID integer NOT NULL, NAME varchar(100) NOT NULL, NAME_UPPER varchar(100) NOT NULL, SHORT_NAME varchar(100) DEFAULT NULL); ";

    /**
     * Many columns are NOT NULL with no default, including LID, PERSON_TYPE_ID, STATUS_NAME,
     * DATE_STATUS, PRICE_DELIVERY, PRICE, CURRENCY, DISCOUNT_VALUE, USER_ID, DATE_INSERT and
     * DATE_UPDATE, so an insert that omits any of them fails. STATUS_ID defaults to 'N' and the
     * Y/N flags default as listed.
     */
    public static final String CREATE_TABLE_B_SALE_ORDER = "CREATE TABLE IF NOT EXISTS b_sale_order (ID integer PRIMARY KEY NOT NULL, LID char(2) NOT NULL, PERSON_TYPE_ID integer NOT NULL, PAYED char(1) NOT NULL DEFAULT 'N', DATE_PAYED datetime DEFAULT NULL, EMP_PAYED_ID integer DEFAULT NULL, CANCELED char(1) NOT NULL DEFAULT 'N', DATE_CANCELED datetime DEFAULT NULL, EMP_CANCELED_ID integer DEFAULT NULL, REASON_CANCELED varchar(255) DEFAULT NULL, STATUS_ID char(1) NOT NULL DEFAULT 'N', STATUS_NAME varchar(255) NOT NULL, DATE_STATUS datetime NOT NULL, EMP_STATUS_ID integer DEFAULT NULL, PRICE_DELIVERY float NOT NULL, ALLOW_DELIVERY char(1) NOT NULL DEFAULT 'N', DATE_ALLOW_DELIVERY datetime DEFAULT NULL, EMP_ALLOW_DELIVERY_ID integer DEFAULT NULL, DEDUCTED char(1) NOT NULL DEFAULT 'N', DATE_DEDUCTED datetime DEFAULT NULL, EMP_DEDUCTED_ID integer DEFAULT NULL, REASON_UNDO_DEDUCTED varchar(255) DEFAULT NULL, MARKED char(1) NOT NULL DEFAULT 'N', DATE_MARKED datetime DEFAULT NULL, EMP_MARKED_ID integer DEFAULT NULL, REASON_MARKED varchar(255) DEFAULT NULL, RESERVED char(1) NOT NULL DEFAULT 'N', PRICE float NOT NULL, CURRENCY char(3) NOT NULL, DISCOUNT_VALUE float NOT NULL, USER_ID integer NOT NULL, PAY_SYSTEM_ID integer DEFAULT NULL, DELIVERY_ID varchar(50) DEFAULT NULL, DATE_INSERT datetime NOT NULL, DATE_UPDATE datetime NOT NULL, USER_DESCRIPTION varchar(250) DEFAULT NULL, ADDITIONAL_INFO varchar(255) DEFAULT NULL, PS_STATUS char(1) DEFAULT NULL, PS_STATUS_CODE char(5) DEFAULT NULL, PS_STATUS_DESCRIPTION varchar(250) DEFAULT NULL, PS_STATUS_MESSAGE varchar(250) DEFAULT NULL, PS_SUM float DEFAULT NULL, PS_CURRENCY char(3) DEFAULT NULL, PS_RESPONSE_DATE datetime DEFAULT NULL, COMMENTS text, TAX_VALUE float NOT NULL DEFAULT 0.00, STAT_GID varchar(255) DEFAULT NULL, SUM_PAID float NOT NULL DEFAULT 0.00, RECURRING_ID integer DEFAULT NULL, PAY_VOUCHER_NUM varchar(20) DEFAULT NULL, PAY_VOUCHER_DATE date DEFAULT NULL, LOCKED_BY integer DEFAULT NULL, DATE_LOCK datetime DEFAULT NULL, RECOUNT_FLAG char(1) NOT NULL DEFAULT 'Y', AFFILIATE_ID integer DEFAULT NULL, DELIVERY_DOC_NUM varchar(20) DEFAULT NULL, DELIVERY_DOC_DATE date DEFAULT NULL, UPDATED_1C char(1) NOT NULL DEFAULT 'N', STORE_ID integer DEFAULT NULL, ORDER_TOPIC varchar(255) DEFAULT NULL, RESPONSIBLE_ID integer DEFAULT NULL, DATE_PAY_BEFORE datetime DEFAULT NULL, DATE_BILL datetime DEFAULT NULL, ACCOUNT_NUMBER varchar(100) DEFAULT NULL, TRACKING_NUMBER varchar(255) DEFAULT NULL, XML_ID varchar(255) DEFAULT NULL, ID_1C varchar(15) DEFAULT NULL, VERSION_1C varchar(15) DEFAULT NULL, VERSION integer NOT NULL DEFAULT 0, EXTERNAL_ORDER char(1) NOT NULL DEFAULT 'N');";
    /**
     * Unique, so two orders with the same non-null ACCOUNT_NUMBER are rejected.
     */
    public static final String CREATE_INDEX_IXS_ACCOUNT_NUMBER = "CREATE UNIQUE INDEX IXS_ACCOUNT_NUMBER ON b_sale_order (ACCOUNT_NUMBER);";
    /**
     * Serves picking orders changed after a given DATE_UPDATE.
     */
    public static final String CREATE_INDEX_IXS_DATE_UPDATE = "CREATE INDEX IXS_DATE_UPDATE ON b_sale_order (DATE_UPDATE);";
    public static final String CREATE_INDEX_IXS_ID_1C = "CREATE INDEX IXS_ID_1C ON b_sale_order (ID_1C);";
    /**
     * Each of these single-column indexes serves filtering orders by its one column.
     */
    public static final String CREATE_INDEX_IXS_ORDER_PAYED = "CREATE INDEX IXS_ORDER_PAYED ON b_sale_order (PAYED);";
    public static final String CREATE_INDEX_IXS_ORDER_PERSON_TYPE_ID = "CREATE INDEX IXS_ORDER_PERSON_TYPE_ID ON b_sale_order (PERSON_TYPE_ID);";
    public static final String CREATE_INDEX_IXS_ORDER_REC_ID = "CREATE INDEX IXS_ORDER_REC_ID ON b_sale_order (RECURRING_ID);";
    public static final String CREATE_INDEX_IXS_ORDER_STATUS_ID = "CREATE INDEX IXS_ORDER_STATUS_ID ON b_sale_order (STATUS_ID);";
    public static final String CREATE_INDEX_IXS_ORDER_UPDATED_1C = "CREATE INDEX IXS_ORDER_UPDATED_1C ON b_sale_order (UPDATED_1C);";
    public static final String CREATE_INDEX_IXS_ORDER_USER_ID = "CREATE INDEX IXS_ORDER_USER_ID ON b_sale_order (USER_ID);";
    /**
     * Leads with USER_ID and then LID, PAYED and CANCELED, so counting one user's orders by site
     * and payment or cancel state uses a single index.
     */
    public static final String CREATE_INDEX_IXS_SALE_COUNT = "CREATE INDEX IXS_SALE_COUNT ON b_sale_order (USER_ID, LID, PAYED, CANCELED);";
    /**
     * Serves matching an order by its external XML_ID. It is not unique.
     */
    public static final String CREATE_INDEX_IXS_XML_ID = "CREATE INDEX IXS_XML_ID ON b_sale_order (XML_ID);";
    public static final String CREATE_INDEX_IX_SOO_AFFILIATE_ID = "CREATE INDEX IX_SOO_AFFILIATE_ID ON b_sale_order (AFFILIATE_ID);";

    /**
     * An insert must supply PERSON_TYPE_ID, NAME, TYPE and PROPS_GROUP_ID. The required-flag
     * column is spelled REQUIED, and queries must use that spelling. ACTIVE defaults to 'Y' and
     * MULTIPLE to 'N'.
     */
    public static final String CREATE_TABLE_B_SALE_ORDER_PROPS = "CREATE TABLE IF NOT EXISTS b_sale_order_props (ID integer PRIMARY KEY NOT NULL, PERSON_TYPE_ID integer NOT NULL, NAME varchar(255) NOT NULL, TYPE varchar(20) NOT NULL, REQUIED char(1) NOT NULL DEFAULT 'N', DEFAULT_VALUE varchar(255) DEFAULT NULL, SORT integer NOT NULL DEFAULT 100, USER_PROPS char(1) NOT NULL DEFAULT 'N', IS_LOCATION char(1) NOT NULL DEFAULT 'N', PROPS_GROUP_ID integer NOT NULL, SIZE1 integer NOT NULL DEFAULT 0, SIZE2 integer NOT NULL DEFAULT 0, DESCRIPTION varchar(255) DEFAULT NULL, IS_EMAIL char(1) NOT NULL DEFAULT 'N', IS_PROFILE_NAME char(1) NOT NULL DEFAULT 'N', IS_PAYER char(1) NOT NULL DEFAULT 'N', IS_LOCATION4TAX char(1) NOT NULL DEFAULT 'N', IS_FILTERED char(1) NOT NULL DEFAULT 'N', CODE varchar(50) DEFAULT NULL, IS_ZIP char(1) NOT NULL DEFAULT 'N', IS_PHONE char(1) NOT NULL DEFAULT 'N', ACTIVE varchar(1) NOT NULL DEFAULT 'Y', UTIL varchar(1) NOT NULL DEFAULT 'N', INPUT_FIELD_LOCATION integer NOT NULL DEFAULT 0, MULTIPLE char(1) NOT NULL DEFAULT 'N'); ";
    /**
     * An insert must supply PERSON_TYPE_ID and NAME. SORT defaults to 100.
     */
    public static final String CREATE_TABLE_B_SALE_ORDER_PROPS_GROUP = "CREATE TABLE IF NOT EXISTS b_sale_order_props_group (ID integer PRIMARY KEY NOT NULL, PERSON_TYPE_ID integer NOT NULL, NAME varchar(255) NOT NULL, SORT integer NOT NULL DEFAULT 100); ";
    /**
     * The three-column primary key allows one row per property, entity and entity type, so
     * repeating that triple fails.
     */
    public static final String CREATE_TABLE_B_SALE_ORDER_PROPS_RELATION = "CREATE TABLE IF NOT EXISTS b_sale_order_props_relation (PROPERTY_ID integer NOT NULL, ENTITY_ID varchar(35) NOT NULL, ENTITY_TYPE char(1) NOT NULL, PRIMARY KEY (PROPERTY_ID, ENTITY_ID, ENTITY_TYPE)); ";
    /**
     * An insert must supply ORDER_ID and NAME. ORDER_PROPS_ID is nullable, and the unique index
     * below pairs it with ORDER_ID.
     */
    public static final String CREATE_TABLE_B_SALE_ORDER_PROPS_VALUE = "CREATE TABLE IF NOT EXISTS b_sale_order_props_value (ID integer PRIMARY KEY NOT NULL, ORDER_ID integer NOT NULL, ORDER_PROPS_ID integer DEFAULT NULL, NAME varchar(255) NOT NULL, VALUE varchar(255) DEFAULT NULL, CODE varchar(50) DEFAULT NULL); ";
    /**
     * An insert must supply ORDER_PROPS_ID and NAME. Each row is one choice for a property,
     * ordered by SORT, which defaults to 100.
     */
    public static final String CREATE_TABLE_B_SALE_ORDER_PROPS_VARIANT = "CREATE TABLE IF NOT EXISTS b_sale_order_props_variant (ID integer PRIMARY KEY NOT NULL, ORDER_PROPS_ID integer NOT NULL, NAME varchar(255) NOT NULL, VALUE varchar(255) DEFAULT NULL, SORT integer NOT NULL DEFAULT 100, DESCRIPTION varchar(255) DEFAULT NULL); ";

    /**
     * Serves finding properties by CODE. It is not unique.
     */
    public static final String CREATE_INDEX_IXS_CODE_OPP = "CREATE INDEX IXS_CODE_OPP ON b_sale_order_props (CODE);";
    public static final String CREATE_INDEX_IXS_ORDER_PROPS_GROUP_PERSON_TYPE_ID = "CREATE INDEX IXS_ORDER_PROPS_GROUP_PERSON_TYPE_ID ON b_sale_order_props_group (PERSON_TYPE_ID);";
    public static final String CREATE_INDEX_IXS_ORDER_PROPS_PERSON_TYPE_ID = "CREATE INDEX IXS_ORDER_PROPS_PERSON_TYPE_ID ON b_sale_order_props (PERSON_TYPE_ID);";
    /**
     * Serves loading all choices of one property.
     */
    public static final String CREATE_INDEX_IXS_ORDER_PROPS_VARIANT_ORDER_PROPS_ID = "CREATE INDEX IXS_ORDER_PROPS_VARIANT_ORDER_PROPS_ID ON b_sale_order_props_variant (ORDER_PROPS_ID);";
    /**
     * Serves looking up relations by ENTITY_ID alone, which the primary key cannot do because
     * PROPERTY_ID leads it.
     */
    public static final String CREATE_INDEX_IX_ENTITY_ID = "CREATE INDEX IX_ENTITY_ID ON b_sale_order_props_relation (ENTITY_ID);";
    public static final String CREATE_INDEX_IX_PROPERTY = "CREATE INDEX IX_PROPERTY ON b_sale_order_props_relation (PROPERTY_ID);";
    /**
     * Unique, so one order holds at most one value row for a given non-null property ID. A second
     * insert for the same pair fails.
     */
    public static final String CREATE_INDEX_IX_SOPV_ORD_PROP_UNI = "CREATE UNIQUE INDEX IX_SOPV_ORD_PROP_UNI ON b_sale_order_props_value (ORDER_ID, ORDER_PROPS_ID);";

    /**
     * An insert must supply NAME. LID and CURRENCY are nullable, so a payment system need not be
     * tied to one site or currency.
     */
    public static final String CREATE_TABLE_B_SALE_PAY_SYSTEM = "CREATE TABLE IF NOT EXISTS b_sale_pay_system (ID integer PRIMARY KEY NOT NULL, LID char(2) DEFAULT NULL, CURRENCY char(3) DEFAULT NULL, NAME varchar(255) NOT NULL, ACTIVE char(1) NOT NULL DEFAULT 'Y', SORT integer NOT NULL DEFAULT 100, DESCRIPTION varchar(2000) DEFAULT NULL);";
    /**
     * Serves listing payment systems for one LID.
     */
    public static final String CREATE_INDEX_IXS_PAY_SYSTEM_LID = "CREATE INDEX IXS_PAY_SYSTEM_LID ON b_sale_pay_system (LID);";

    /**
     * An insert must supply PAY_SYSTEM_ID, PERSON_TYPE_ID and NAME. The Y/N flags default to 'N',
     * except NEW_WINDOW, which defaults to 'Y'.
     */
    public static final String CREATE_TABLE_B_SALE_PAY_SYSTEM_ACTION = "CREATE TABLE IF NOT EXISTS b_sale_pay_system_action (ID integer PRIMARY KEY NOT NULL, PAY_SYSTEM_ID integer NOT NULL, PERSON_TYPE_ID integer NOT NULL, NAME varchar(255) NOT NULL, ACTION_FILE varchar(255) DEFAULT NULL, RESULT_FILE varchar(255) DEFAULT NULL, NEW_WINDOW char(1) NOT NULL DEFAULT 'Y', PARAMS text, TARIF text, HAVE_PAYMENT char(1) NOT NULL DEFAULT 'N', HAVE_ACTION char(1) NOT NULL DEFAULT 'N', HAVE_RESULT char(1) NOT NULL DEFAULT 'N', HAVE_PREPAY char(1) NOT NULL DEFAULT 'N', HAVE_RESULT_RECEIVE char(1) NOT NULL DEFAULT 'N', ENCODING varchar(45) DEFAULT NULL, LOGOTIP varchar(255) DEFAULT NULL); ";
    /**
     * Serves finding actions for one person type, since the unique index below leads with the
     * payment system.
     */
    public static final String CREATE_INDEX_IXS_PAY_SYSTEM_ACTION_PERSON_TYPE_ID = "CREATE INDEX IXS_PAY_SYSTEM_ACTION_PERSON_TYPE_ID ON b_sale_pay_system_action (PERSON_TYPE_ID);";
    /**
     * Unique, so each payment system has at most one action row per person type. A second row for
     * the same pair fails.
     */
    public static final String CREATE_INDEX_IX_SPSA_PSPT_UNI = "CREATE UNIQUE INDEX IX_SPSA_PSPT_UNI ON b_sale_pay_system_action (PAY_SYSTEM_ID, PERSON_TYPE_ID);";

    /**
     * An insert must supply LID and NAME. SORT defaults to 150 and ACTIVE to 'Y'.
     */
    public static final String CREATE_TABLE_B_SALE_PERSON_TYPE = "CREATE TABLE IF NOT EXISTS b_sale_person_type (ID integer PRIMARY KEY NOT NULL, LID char(2) NOT NULL, NAME varchar(255) NOT NULL, SORT integer NOT NULL DEFAULT 150, ACTIVE varchar(1) NOT NULL DEFAULT 'Y');";
    /**
     * Serves listing person types for one LID.
     */
    public static final String CREATE_INDEX_IXS_PERSON_TYPE_LID = "CREATE INDEX IXS_PERSON_TYPE_LID ON b_sale_person_type (LID);";

    /**
     * The two-column primary key allows one row per person type and site. Both columns have
     * defaults, so an insert that omits them succeeds once and the next such insert collides.
     */
    public static final String CREATE_TABLE_B_SALE_PERSON_TYPE_SITE = "CREATE TABLE IF NOT EXISTS b_sale_person_type_site (PERSON_TYPE_ID integer NOT NULL DEFAULT 0, SITE_ID char(2) NOT NULL DEFAULT '', PRIMARY KEY (PERSON_TYPE_ID, SITE_ID)); ";

    /**
     * An insert must supply LOGIN. No key or index other than ID is declared here, so nothing in
     * this statement stops two users from sharing a LOGIN or EMAIL, and lookups by those columns
     * have no index.
     */
    public static final String  CREATE_TABLE_B_USER = "CREATE TABLE IF NOT EXISTS b_user (ID integer PRIMARY KEY NOT NULL, LOGIN char(50) NOT NULL, ACTIVE char(1) NOT NULL DEFAULT 'Y', NAME char(50) DEFAULT NULL, LAST_NAME char(50) DEFAULT NULL, EMAIL char(255) DEFAULT NULL, PERSONAL_MOBIL char(50) DEFAULT NULL, PERSONAL_PHOTO integer DEFAULT NULL); ";



}
