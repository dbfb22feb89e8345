/*
 * Opens one shared writable SQLite database for the app and, the first time the file is created,
 * builds its whole schema of catalog, sale, location and user tables. Callers go through
 * getInstance, which builds the helper once and caches the opened SQLiteDatabase in a static
 * field, so every later call reuses the same handle. SQLiteOpenHelper calls onCreate only when the
 * file has no schema yet, and onCreate runs its CREATE TABLE and CREATE INDEX statements in a
 * fixed order, with each index after its table. The schema version is fixed at 1 and onUpgrade is
 * empty, so editing onCreate alone changes nothing for a device whose database file already
 * exists.
 */
package net.mitazo.appforsale.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Wraps SQLiteOpenHelper with a private constructor, so the only way to get a database from it is
 * the static getInstance.
 */
public class DatabaseHelper extends SQLiteOpenHelper {

    /**
     * Cached handle shared by the whole process; it stays null until the first getInstance call
     * succeeds and is never reset in this class, so code that reads this public field directly
     * before that call sees null.
     */
    public static SQLiteDatabase database;
    /**
     * Holds the helper built by getInstance and is assigned in the same step as database, just
     * before the database is opened.
     */
    private static DatabaseHelper instance;

    /**
     * Passed to SQLiteOpenHelper, which compares it with the version stored in the file: an equal
     * value opens the file as is, and a higher one would route through onUpgrade, which is empty
     * here.
     */
    private static final int DATABASE_VERSION = 1;
    /**
     * SQLiteOpenHelper resolves this name inside the app's private database directory; passing
     * null instead would give an in-memory database that is lost when it closes.
     */
    private static final String DATABASE_NAME = "appforsale.sqlite";

    /**
     * The null cursor factory makes queries return the default cursor type.
     */
    private DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * Returns the cached handle when one exists; otherwise builds the helper with the given
     * context and opens it for writing, which creates the file and runs onCreate on first use.
     * Only the context from the first successful call is kept, and contexts passed later are
     * ignored.
     */
    public static SQLiteDatabase getInstance(Context context) {
        // Tests the handle rather than the helper, so if opening failed earlier the next call
        // builds a new helper and tries again.
        if (database == null) {
            instance = new DatabaseHelper(context);
            // getWritableDatabase may throw SQLiteException when the file cannot be opened or
            // created; the field is then left null and the exception reaches the caller.
            database = instance.getWritableDatabase();
        }
        return database;
    }

    /**
     * The library runs this inside a transaction it opens itself, so if any statement throws,
     * every table made so far is rolled back and the open fails. The CREATE INDEX statements have
     * no IF NOT EXISTS, so they rely on running against an empty file; an index that already
     * exists under the same name makes execSQL throw.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        // In SQLite a column declared "integer PRIMARY KEY" becomes an alias of the rowid, so an
        // insert that leaves ID out gets the next rowid; this holds for every table below declared
        // this way. Lengths such as varchar(255) only decide TEXT affinity and are not enforced.
        db.execSQL("CREATE TABLE IF NOT EXISTS b_file (ID integer PRIMARY KEY NOT NULL, MODULE_ID varchar(50) DEFAULT NULL, HEIGHT integer DEFAULT NULL, WIDTH integer DEFAULT NULL, FILE_SIZE integer DEFAULT NULL, CONTENT_TYPE varchar(255) DEFAULT 'IMAGE', SUBDIR varchar(255) DEFAULT NULL, FILE_NAME varchar(255) NOT NULL);");

        // Mapped by SQLite affinity rules: varchar and char give TEXT, float gives REAL, and
        // datetime and timestamp give NUMERIC. TIMESTAMP_X defaults to CURRENT_TIMESTAMP, which
        // stores the UTC time as text in the form YYYY-MM-DD HH:MM:SS. The one-letter flag columns
        // default to 'Y', 'N' or other letters and are not otherwise checked.
        db.execSQL("CREATE TABLE IF NOT EXISTS b_catalog_discount (ID integer PRIMARY KEY NOT NULL, XML_ID varchar(255) DEFAULT NULL, SITE_ID char(2) NOT NULL DEFAULT 's1', TYPE integer NOT NULL DEFAULT 0, ACTIVE char(1) NOT NULL DEFAULT 'Y', ACTIVE_FROM datetime DEFAULT NULL, ACTIVE_TO datetime DEFAULT NULL, RENEWAL char(1) NOT NULL DEFAULT 'N', NAME varchar(255) DEFAULT NULL, MAX_USES integer NOT NULL DEFAULT 0, COUNT_USES integer NOT NULL DEFAULT 0, COUPON varchar(20) DEFAULT NULL, SORT integer NOT NULL DEFAULT 100, MAX_DISCOUNT float DEFAULT NULL, VALUE_TYPE char(1) NOT NULL DEFAULT 'P', VALUE float NOT NULL DEFAULT 0.0000, CURRENCY char(3) NOT NULL DEFAULT 'RUB', MIN_ORDER_SUM float DEFAULT 0.0000, TIMESTAMP_X timestamp NOT NULL DEFAULT CURRENT_TIMESTAMP, COUNT_PERIOD char(1) NOT NULL DEFAULT 'U', COUNT_SIZE integer NOT NULL DEFAULT 0, COUNT_TYPE char(1) NOT NULL DEFAULT 'Y', COUNT_FROM datetime DEFAULT NULL, COUNT_TO datetime DEFAULT NULL, ACTION_SIZE integer NOT NULL DEFAULT 0, ACTION_TYPE char(1) NOT NULL DEFAULT 'Y', MODIFIED_BY integer DEFAULT NULL, DATE_CREATE datetime DEFAULT NULL, CREATED_BY integer DEFAULT NULL, PRIORITY integer NOT NULL DEFAULT 1, LAST_DISCOUNT char(1) NOT NULL DEFAULT 'Y', VERSION integer NOT NULL DEFAULT 1, NOTES varchar(255) DEFAULT NULL, CONDITIONS text, UNPACK text);");
        // Lets lookups by COUPON use an index; COUPON is nullable and the index is not unique, so
        // several rows may share one coupon.
        db.execSQL("CREATE INDEX IX_C_D_COUPON ON b_catalog_discount (COUPON);");
        // Covers filters on ACTIVE alone or ACTIVE with the date window. The next index starts
        // with SITE_ID, so it cannot serve a filter on ACTIVE only.
        db.execSQL("CREATE INDEX IX_C_D_ACT ON b_catalog_discount (ACTIVE, ACTIVE_FROM, ACTIVE_TO);");
        // A composite index is usable only from its leading columns: WHERE SITE_ID = ? AND RENEWAL
        // = ? can use it, while WHERE RENEWAL = ? alone cannot.
        db.execSQL("CREATE INDEX IX_C_D_ACT_B ON b_catalog_discount (SITE_ID, RENEWAL, ACTIVE, ACTIVE_FROM, ACTIVE_TO);");

        // Only NAME must be supplied on insert; BASE and SORT fall back to 'N' and 100.
        db.execSQL("CREATE TABLE IF NOT EXISTS b_catalog_group (ID integer PRIMARY KEY NOT NULL, NAME varchar(100) NOT NULL, BASE char(1) NOT NULL DEFAULT 'N', SORT integer NOT NULL DEFAULT 100, XML_ID varchar(255) DEFAULT NULL, TIMESTAMP_X datetime DEFAULT NULL, MODIFIED_BY integer DEFAULT NULL, DATE_CREATE datetime DEFAULT NULL, CREATED_BY integer DEFAULT NULL);");

        // Keyed by IBLOCK_ID instead of ID, so that column is the rowid alias here.
        // PRODUCT_IBLOCK_ID and SKU_PROPERTY_ID store 0 rather than NULL when they are not given.
        db.execSQL("CREATE TABLE IF NOT EXISTS b_catalog_iblock (IBLOCK_ID integer PRIMARY KEY NOT NULL, YANDEX_EXPORT char(1) NOT NULL DEFAULT 'N', SUBSCRIPTION char(1) NOT NULL DEFAULT 'N', VAT_ID integer DEFAULT 0, PRODUCT_IBLOCK_ID integer NOT NULL DEFAULT 0, SKU_PROPERTY_ID integer NOT NULL DEFAULT 0);");
        db.execSQL("CREATE INDEX IXS_CAT_IB_PRODUCT ON b_catalog_iblock (PRODUCT_IBLOCK_ID);");
        db.execSQL("CREATE INDEX IXS_CAT_IB_SKU_PROP ON b_catalog_iblock (SKU_PROPERTY_ID);");

        // PRODUCT_ID, CATALOG_GROUP_ID and PRICE have no default, so an insert that leaves any of
        // them out fails with a NOT NULL constraint error. QUANTITY_FROM and QUANTITY_TO may stay
        // NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS b_catalog_price (ID integer PRIMARY KEY NOT NULL, PRODUCT_ID integer NOT NULL, EXTRA_ID integer DEFAULT NULL, CATALOG_GROUP_ID integer NOT NULL, PRICE float NOT NULL, CURRENCY char(3) NOT NULL DEFAULT 'RUB', TIMESTAMP_X timestamp NOT NULL DEFAULT CURRENT_TIMESTAMP, QUANTITY_FROM integer DEFAULT NULL, QUANTITY_TO integer DEFAULT NULL, TMP_ID varchar(40) DEFAULT NULL);");
        // Serves lookups by PRODUCT_ID alone or by PRODUCT_ID plus CATALOG_GROUP_ID; a lookup by
        // group only needs the next index, because the group is not the leading column here.
        db.execSQL("CREATE INDEX IXS_CAT_PRICE_PID ON b_catalog_price (PRODUCT_ID, CATALOG_GROUP_ID);");
        db.execSQL("CREATE INDEX IXS_CAT_PRICE_GID ON b_catalog_price (CATALOG_GROUP_ID);");

        // QUANTITY defaults to 100 rather than 0, so a row inserted without it reports 100.
        // Declared types such as int(11) and double are accepted by SQLite and give INTEGER and
        // REAL affinity.
        db.execSQL("CREATE TABLE IF NOT EXISTS b_catalog_product (ID integer PRIMARY KEY NOT NULL, QUANTITY double NOT NULL DEFAULT 100, QUANTITY_TRACE char(1) NOT NULL DEFAULT 'N', WEIGHT double NOT NULL DEFAULT 0, TIMESTAMP_X timestamp NOT NULL DEFAULT CURRENT_TIMESTAMP, PRICE_TYPE char(1) NOT NULL DEFAULT 'S', RECUR_SCHEME_LENGTH integer DEFAULT NULL, RECUR_SCHEME_TYPE char(1) NOT NULL DEFAULT 'D', TRIAL_PRICE_ID int(11) DEFAULT NULL, WITHOUT_ORDER char(1) NOT NULL DEFAULT 'N', SELECT_BEST_PRICE char(1) NOT NULL DEFAULT 'Y', VAT_ID integer DEFAULT 0, VAT_INCLUDED char(1) DEFAULT 'Y', CAN_BUY_ZERO char(1) NOT NULL DEFAULT 'N', NEGATIVE_AMOUNT_TRACE char(1) NOT NULL DEFAULT 'D', TMP_ID varchar(40) DEFAULT NULL, PURCHASING_PRICE float DEFAULT NULL, PURCHASING_CURRENCY char(3) DEFAULT NULL, BARCODE_MULTI char(1) NOT NULL DEFAULT 'N', QUANTITY_RESERVED double DEFAULT 0, SUBSCRIBE char(1) DEFAULT NULL, WIDTH double DEFAULT NULL, LENGTH double DEFAULT NULL, HEIGHT double DEFAULT NULL, MEASURE integer DEFAULT NULL, TYPE integer DEFAULT NULL);");

        // NAME and TABLE_NAME are required, while TABLE_VALUE is free text that may be NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS b_hlblock_entity (ID integer PRIMARY KEY NOT NULL, NAME varchar(100) NOT NULL, TABLE_NAME varchar(64) NOT NULL, TABLE_VALUE text);");

        // IBLOCK_TYPE_ID and NAME are the only required columns without defaults; LID falls back
        // to 's1', SORT to 500 and DESCRIPTION_TYPE to 'text'.
        db.execSQL("CREATE TABLE IF NOT EXISTS b_iblock (ID integer PRIMARY KEY NOT NULL, TIMESTAMP_X timestamp NOT NULL DEFAULT CURRENT_TIMESTAMP, IBLOCK_TYPE_ID varchar(50) NOT NULL, LID char(2) NOT NULL DEFAULT 's1', CODE varchar(50) DEFAULT NULL, NAME varchar(255) NOT NULL, ACTIVE char(1) NOT NULL DEFAULT 'Y', SORT integer NOT NULL DEFAULT 500, LIST_PAGE_URL varchar(255) DEFAULT NULL, DETAIL_PAGE_URL varchar(255) DEFAULT NULL, SECTION_PAGE_URL varchar(255) DEFAULT NULL, PICTURE integer DEFAULT NULL, DESCRIPTION text, DESCRIPTION_TYPE char(4) NOT NULL DEFAULT 'text', RSS_TTL integer NOT NULL DEFAULT 24, RSS_ACTIVE char(1) NOT NULL DEFAULT 'Y', RSS_FILE_ACTIVE char(1) NOT NULL DEFAULT 'N', RSS_FILE_LIMIT integer DEFAULT NULL, RSS_FILE_DAYS integer DEFAULT NULL, RSS_YANDEX_ACTIVE char(1) NOT NULL DEFAULT 'N', XML_ID varchar(255) DEFAULT NULL, TMP_ID varchar(40) DEFAULT NULL, INDEX_ELEMENT char(1) NOT NULL DEFAULT 'Y', INDEX_SECTION char(1) NOT NULL DEFAULT 'N', WORKFLOW char(1) NOT NULL DEFAULT 'Y', BIZPROC char(1) NOT NULL DEFAULT 'N', SECTION_CHOOSER char(1) DEFAULT NULL, LIST_MODE char(1) DEFAULT NULL, RIGHTS_MODE char(1) DEFAULT NULL, SECTION_PROPERTY char(1) DEFAULT NULL, PROPERTY_INDEX char(1) DEFAULT NULL, VERSION integer NOT NULL DEFAULT 1, LAST_CONV_ELEMENT integer NOT NULL DEFAULT 0, SOCNET_GROUP_ID integer DEFAULT NULL, EDIT_FILE_BEFORE varchar(255) DEFAULT NULL, EDIT_FILE_AFTER varchar(255) DEFAULT NULL, SECTIONS_NAME varchar(100) DEFAULT NULL, SECTION_NAME varchar(100) DEFAULT NULL, ELEMENTS_NAME varchar(100) DEFAULT NULL, ELEMENT_NAME varchar(100) DEFAULT NULL);");
        // Column order matches filters that start with IBLOCK_TYPE_ID and then narrow by LID and
        // ACTIVE.
        db.execSQL("CREATE INDEX ix_iblock ON b_iblock (IBLOCK_TYPE_ID, LID, ACTIVE);");

        // Only NAME must be supplied; IBLOCK_ID defaults to 0 instead of NULL. DETAIL_TEXT is
        // declared longtext, and SQLite gives TEXT affinity to any type name containing TEXT.
        db.execSQL("CREATE TABLE IF NOT EXISTS b_iblock_element (ID integer PRIMARY KEY NOT NULL, TIMESTAMP_X datetime DEFAULT NULL, MODIFIED_BY integer DEFAULT NULL, DATE_CREATE datetime DEFAULT NULL, CREATED_BY integer DEFAULT NULL, IBLOCK_ID integer NOT NULL DEFAULT 0, IBLOCK_SECTION_ID integer DEFAULT NULL, ACTIVE char(1) NOT NULL DEFAULT 'Y', ACTIVE_FROM datetime DEFAULT NULL, ACTIVE_TO datetime DEFAULT NULL, SORT integer NOT NULL DEFAULT 500, NAME varchar(255) NOT NULL, PREVIEW_PICTURE integer DEFAULT NULL, PREVIEW_TEXT text, PREVIEW_TEXT_TYPE varchar(4) NOT NULL DEFAULT 'text', DETAIL_PICTURE integer DEFAULT NULL, DETAIL_TEXT longtext, DETAIL_TEXT_TYPE varchar(4) NOT NULL DEFAULT 'text', SEARCHABLE_CONTENT text, WF_STATUS_ID integer DEFAULT 1, WF_PARENT_ELEMENT_ID integer DEFAULT NULL, WF_NEW char(1) DEFAULT NULL, WF_LOCKED_BY integer DEFAULT NULL, WF_DATE_LOCK datetime DEFAULT NULL, WF_COMMENTS text, IN_SECTIONS char(1) NOT NULL DEFAULT 'N', IS_LIKE char(1) NOT NULL DEFAULT 'N', XML_ID varchar(255) DEFAULT NULL, CODE varchar(255) DEFAULT NULL, TAGS varchar(255) DEFAULT NULL, TMP_ID varchar(40) DEFAULT NULL, WF_LAST_HISTORY_ID integer DEFAULT NULL, SHOW_COUNTER integer DEFAULT NULL, SHOW_COUNTER_START datetime DEFAULT NULL);");
        // Supports listing the elements of one block, optionally within one section.
        db.execSQL("CREATE INDEX ix_iblock_element_1 ON b_iblock_element (IBLOCK_ID, IBLOCK_SECTION_ID);");
        db.execSQL("CREATE INDEX ix_iblock_element_4 ON b_iblock_element (IBLOCK_ID, XML_ID, WF_PARENT_ELEMENT_ID);");
        db.execSQL("CREATE INDEX ix_iblock_element_3 ON b_iblock_element (WF_PARENT_ELEMENT_ID);");
        // Pairs IBLOCK_ID with CODE so lookups by code within one block use this index; it is not
        // unique, so duplicate codes are still stored.
        db.execSQL("CREATE INDEX ix_iblock_element_code ON b_iblock_element (IBLOCK_ID, CODE);");

        // VALUE is NOT NULL with no default, so an insert with only the numeric or enum form of a
        // value fails unless VALUE is also given.
        db.execSQL("CREATE TABLE IF NOT EXISTS b_iblock_element_property (ID integer PRIMARY KEY NOT NULL, IBLOCK_PROPERTY_ID integer NOT NULL, IBLOCK_ELEMENT_ID integer NOT NULL, VALUE text NOT NULL, VALUE_TYPE char(4) NOT NULL DEFAULT 'text', VALUE_ENUM integer DEFAULT NULL, VALUE_NUM float DEFAULT NULL, DESCRIPTION varchar(255) DEFAULT NULL)");
        // Leads with the element, for reading all property values of one element; the next index
        // covers lookups by property alone.
        db.execSQL("CREATE INDEX ix_iblock_element_property_1 ON b_iblock_element_property (IBLOCK_ELEMENT_ID, IBLOCK_PROPERTY_ID);");
        db.execSQL("CREATE INDEX ix_iblock_element_property_2 ON b_iblock_element_property (IBLOCK_PROPERTY_ID);");
        // Puts VALUE_ENUM first so filters on an enum value, optionally with the property, use
        // this index.
        db.execSQL("CREATE INDEX ix_iblock_element_prop_enum ON b_iblock_element_property (VALUE_ENUM, IBLOCK_PROPERTY_ID);");
        // Same pattern for VALUE_NUM, which has REAL affinity, so range conditions on it can use
        // the index.
        db.execSQL("CREATE INDEX ix_iblock_element_prop_num ON b_iblock_element_property (VALUE_NUM, IBLOCK_PROPERTY_ID);");

        // IBLOCK_ID and NAME have no default and must be supplied. The defaults give a new
        // property type 'S', one row by 30 columns, list type 'L' and single-valued.
        db.execSQL("CREATE TABLE IF NOT EXISTS b_iblock_property (ID integer PRIMARY KEY NOT NULL, TIMESTAMP_X timestamp NOT NULL DEFAULT CURRENT_TIMESTAMP, IBLOCK_ID integer NOT NULL, NAME varchar(255) NOT NULL, ACTIVE char(1) NOT NULL DEFAULT 'Y', SORT integer NOT NULL DEFAULT 500, CODE varchar(50) DEFAULT NULL, DEFAULT_VALUE text, PROPERTY_TYPE char(1) NOT NULL DEFAULT 'S', ROW_COUNT integer NOT NULL DEFAULT 1, COL_COUNT integer NOT NULL DEFAULT 30, LIST_TYPE char(1) NOT NULL DEFAULT 'L', MULTIPLE char(1) NOT NULL DEFAULT 'N', XML_ID varchar(100) DEFAULT NULL, FILE_TYPE varchar(200) DEFAULT NULL, MULTIPLE_CNT integer DEFAULT NULL, TMP_ID varchar(40) DEFAULT NULL, LINK_IBLOCK_ID integer DEFAULT NULL, WITH_DESCRIPTION char(1) DEFAULT NULL, SEARCHABLE char(1) NOT NULL DEFAULT 'N', FILTRABLE char(1) NOT NULL DEFAULT 'N', IS_REQUIRED char(1) DEFAULT NULL, VERSION integer NOT NULL DEFAULT 1, USER_TYPE varchar(255) DEFAULT NULL, USER_TYPE_SETTINGS text, HINT varchar(255) DEFAULT NULL);");
        // Index names are numbered out of order and have no effect on behaviour; each name must
        // stay unique in the database.
        db.execSQL("CREATE INDEX ix_iblock_property_1 ON b_iblock_property (IBLOCK_ID);");
        db.execSQL("CREATE INDEX ix_iblock_property_3 ON b_iblock_property (LINK_IBLOCK_ID);");
        db.execSQL("CREATE INDEX ix_iblock_property_2 ON b_iblock_property (CODE);");

        // PROPERTY_ID and VALUE must be supplied. DEF defaults to 'N' and SORT to 500.
        db.execSQL("CREATE TABLE IF NOT EXISTS b_iblock_property_enum (ID integer PRIMARY KEY NOT NULL, PROPERTY_ID integer NOT NULL, VALUE varchar(255) NOT NULL, DEF char(1) NOT NULL DEFAULT 'N', SORT integer NOT NULL DEFAULT 500, TMP_ID varchar(40) DEFAULT NULL);");

        // IBLOCK_ID and NAME must be supplied. LEFT_MARGIN, RIGHT_MARGIN and DEPTH_LEVEL may be
        // NULL, so they are only present when the writer fills them.
        db.execSQL("CREATE TABLE IF NOT EXISTS b_iblock_section (ID integer PRIMARY KEY NOT NULL, TIMESTAMP_X timestamp NOT NULL DEFAULT CURRENT_TIMESTAMP, MODIFIED_BY integer DEFAULT NULL, DATE_CREATE datetime DEFAULT NULL, CREATED_BY integer DEFAULT NULL, IBLOCK_ID integer NOT NULL, IBLOCK_SECTION_ID integer DEFAULT NULL, ACTIVE char(1) NOT NULL DEFAULT 'Y', GLOBAL_ACTIVE char(1) NOT NULL DEFAULT 'Y', SORT integer NOT NULL DEFAULT 500, NAME varchar(255) NOT NULL, PICTURE integer DEFAULT NULL, LEFT_MARGIN integer DEFAULT NULL, RIGHT_MARGIN integer DEFAULT NULL, DEPTH_LEVEL integer DEFAULT NULL, DESCRIPTION text, DESCRIPTION_TYPE char(4) NOT NULL DEFAULT 'text', SEARCHABLE_CONTENT text, CODE varchar(255) DEFAULT NULL, XML_ID varchar(255) DEFAULT NULL, TMP_ID varchar(40) DEFAULT NULL, DETAIL_PICTURE integer DEFAULT NULL, SOCNET_GROUP_ID integer DEFAULT NULL);");
        db.execSQL("CREATE INDEX ix_iblock_section_1 ON b_iblock_section (IBLOCK_ID, IBLOCK_SECTION_ID);");
        db.execSQL("CREATE INDEX ix_iblock_section_depth_level ON b_iblock_section (IBLOCK_ID, DEPTH_LEVEL);");
        // This index and the next list the two margins in opposite orders after IBLOCK_ID, so a
        // range condition on either margin can use a leading column.
        db.execSQL("CREATE INDEX ix_iblock_section_left_margin ON b_iblock_section (IBLOCK_ID, LEFT_MARGIN, RIGHT_MARGIN);");
        db.execSQL("CREATE INDEX ix_iblock_section_right_margin ON b_iblock_section (IBLOCK_ID, RIGHT_MARGIN, LEFT_MARGIN);");
        db.execSQL("CREATE INDEX ix_iblock_section_code ON b_iblock_section (IBLOCK_ID, CODE);");

        // The three-column primary key is not a rowid alias, so inserting the same IBLOCK_ID,
        // SECTION_ID and PROPERTY_ID twice fails with a constraint error.
        db.execSQL("CREATE TABLE IF NOT EXISTS b_iblock_section_property (IBLOCK_ID integer NOT NULL, SECTION_ID integer NOT NULL, PROPERTY_ID integer NOT NULL, SMART_FILTER char(1) DEFAULT NULL, DISPLAY_TYPE char(1) DEFAULT NULL, DISPLAY_EXPANDED char(1) DEFAULT NULL, FILTER_HINT text DEFAULT NULL, PRIMARY KEY (IBLOCK_ID, SECTION_ID, PROPERTY_ID));");
        // PROPERTY_ID and SECTION_ID are not leading columns of the primary key, so lookups by
        // either one alone need these extra indexes.
        db.execSQL("CREATE INDEX ix_b_iblock_section_property_1 ON b_iblock_section_property (PROPERTY_ID);");
        db.execSQL("CREATE INDEX ix_b_iblock_section_property_2 ON b_iblock_section_property (SECTION_ID);");

        // This table has no primary key, so rows are kept apart only by the unique index below.
        db.execSQL("CREATE TABLE IF NOT EXISTS b_iblock_section_element (IBLOCK_SECTION_ID integer NOT NULL, IBLOCK_ELEMENT_ID integer NOT NULL, ADDITIONAL_PROPERTY_ID integer DEFAULT NULL);");
        // SQLite treats NULLs as distinct in unique indexes: two rows with section 5, element 9
        // and a NULL ADDITIONAL_PROPERTY_ID are both accepted, while a repeat with the same
        // non-null third value is rejected.
        db.execSQL("CREATE UNIQUE INDEX ux_iblock_section_element ON b_iblock_section_element (IBLOCK_SECTION_ID, IBLOCK_ELEMENT_ID, ADDITIONAL_PROPERTY_ID);");
        // The unique index leads with the section, so finding every section of one element needs
        // this separate index.
        db.execSQL("CREATE INDEX UX_IBLOCK_SECTION_ELEMENT2 ON b_iblock_section_element (IBLOCK_ELEMENT_ID);");

        // FUSER_ID, PRODUCT_ID, PRICE, CURRENCY, DATE_INSERT, DATE_UPDATE, LID and NAME are NOT
        // NULL with no default and must all be supplied. The precision in double(18,2) is ignored,
        // so values are stored as full REAL numbers and are not rounded to two places. The text
        // default '0.00' for QUANTITY is stored as the number 0.0 through REAL affinity.
        db.execSQL("CREATE TABLE IF NOT EXISTS b_sale_basket (ID integer PRIMARY KEY NOT NULL, FUSER_ID integer NOT NULL, ORDER_ID integer DEFAULT NULL, PRODUCT_ID integer NOT NULL, PRODUCT_PRICE_ID integer DEFAULT NULL, PRICE float NOT NULL, CURRENCY char(3) NOT NULL, DATE_INSERT datetime NOT NULL, DATE_UPDATE datetime NOT NULL, WEIGHT double(18,2) DEFAULT NULL, QUANTITY double(18,2) NOT NULL DEFAULT '0.00', LID char(2) NOT NULL, DELAY char(1) NOT NULL DEFAULT 'N', NAME varchar(255) NOT NULL, CAN_BUY char(1) NOT NULL DEFAULT 'Y', MODULE varchar(100) DEFAULT NULL, CALLBACK_FUNC varchar(100) DEFAULT NULL, NOTES varchar(250) DEFAULT NULL, ORDER_CALLBACK_FUNC varchar(100) DEFAULT NULL, DETAIL_PAGE_URL varchar(250) DEFAULT NULL, DISCOUNT_PRICE float NOT NULL DEFAULT 0.00, CANCEL_CALLBACK_FUNC varchar(100) DEFAULT NULL, PAY_CALLBACK_FUNC varchar(100) DEFAULT NULL, PRODUCT_PROVIDER_CLASS varchar(100) DEFAULT NULL, CATALOG_XML_ID varchar(100) DEFAULT NULL, PRODUCT_XML_ID varchar(100) DEFAULT NULL, DISCOUNT_NAME varchar(255) DEFAULT NULL, DISCOUNT_VALUE char(32) DEFAULT NULL, DISCOUNT_COUPON char(32) DEFAULT NULL, VAT_RATE float DEFAULT 0.00, SUBSCRIBE char(1) NOT NULL DEFAULT 'N', DEDUCTED char(1) NOT NULL DEFAULT 'N', RESERVED char(1) NOT NULL DEFAULT 'N', BARCODE_MULTI char(1) NOT NULL DEFAULT 'N', RESERVE_QUANTITY double DEFAULT NULL, CUSTOM_PRICE char(1) NOT NULL DEFAULT 'N', DIMENSIONS varchar(255) DEFAULT NULL, TYPE integer DEFAULT NULL, SET_PARENT_ID integer DEFAULT NULL, MEASURE_CODE integer DEFAULT NULL, MEASURE_NAME varchar(50) DEFAULT NULL, RECOMMENDATION varchar(40) DEFAULT NULL);");
        db.execSQL("CREATE INDEX IXS_BASKET_LID ON b_sale_basket (LID);");
        // Indexes FUSER_ID, the user key the basket table carries, rather than a column called
        // USER_ID.
        db.execSQL("CREATE INDEX IXS_BASKET_USER_ID ON b_sale_basket (FUSER_ID);");
        // ORDER_ID is nullable, so rows with no order all share the NULL entry in this index.
        db.execSQL("CREATE INDEX IXS_BASKET_ORDER_ID ON b_sale_basket (ORDER_ID);");
        db.execSQL("CREATE INDEX IXS_BASKET_PRODUCT_ID ON b_sale_basket (PRODUCT_ID);");
        db.execSQL("CREATE INDEX IXS_BASKET_PRODUCT_PRICE_ID ON b_sale_basket (PRODUCT_PRICE_ID);");
        // Leads with PRODUCT_XML_ID, so it serves that column alone or both XML ids together, but
        // not CATALOG_XML_ID alone.
        db.execSQL("CREATE INDEX IXS_SBAS_XML_ID ON b_sale_basket (PRODUCT_XML_ID, CATALOG_XML_ID);");

        // Eleven columns are NOT NULL with no default and must be supplied on insert: LID,
        // PERSON_TYPE_ID, STATUS_NAME, DATE_STATUS, PRICE_DELIVERY, PRICE, CURRENCY,
        // DISCOUNT_VALUE, USER_ID, DATE_INSERT and DATE_UPDATE. The flag columns default to 'N',
        // apart from RECOUNT_FLAG, which defaults to 'Y'.
        db.execSQL("CREATE TABLE IF NOT EXISTS b_sale_order (ID integer PRIMARY KEY NOT NULL, LID char(2) NOT NULL, PERSON_TYPE_ID integer NOT NULL, PAYED char(1) NOT NULL DEFAULT 'N', DATE_PAYED datetime DEFAULT NULL, EMP_PAYED_ID integer DEFAULT NULL, CANCELED char(1) NOT NULL DEFAULT 'N', DATE_CANCELED datetime DEFAULT NULL, EMP_CANCELED_ID integer DEFAULT NULL, REASON_CANCELED varchar(255) DEFAULT NULL, STATUS_ID char(1) NOT NULL DEFAULT 'N', STATUS_NAME varchar(255) NOT NULL, DATE_STATUS datetime NOT NULL, EMP_STATUS_ID integer DEFAULT NULL, PRICE_DELIVERY float NOT NULL, ALLOW_DELIVERY char(1) NOT NULL DEFAULT 'N', DATE_ALLOW_DELIVERY datetime DEFAULT NULL, EMP_ALLOW_DELIVERY_ID integer DEFAULT NULL, DEDUCTED char(1) NOT NULL DEFAULT 'N', DATE_DEDUCTED datetime DEFAULT NULL, EMP_DEDUCTED_ID integer DEFAULT NULL, REASON_UNDO_DEDUCTED varchar(255) DEFAULT NULL, MARKED char(1) NOT NULL DEFAULT 'N', DATE_MARKED datetime DEFAULT NULL, EMP_MARKED_ID integer DEFAULT NULL, REASON_MARKED varchar(255) DEFAULT NULL, RESERVED char(1) NOT NULL DEFAULT 'N', PRICE float NOT NULL, CURRENCY char(3) NOT NULL, DISCOUNT_VALUE float NOT NULL, USER_ID integer NOT NULL, PAY_SYSTEM_ID integer DEFAULT NULL, DELIVERY_ID varchar(50) DEFAULT NULL, DATE_INSERT datetime NOT NULL, DATE_UPDATE datetime NOT NULL, USER_DESCRIPTION varchar(250) DEFAULT NULL, ADDITIONAL_INFO varchar(255) DEFAULT NULL, PS_STATUS char(1) DEFAULT NULL, PS_STATUS_CODE char(5) DEFAULT NULL, PS_STATUS_DESCRIPTION varchar(250) DEFAULT NULL, PS_STATUS_MESSAGE varchar(250) DEFAULT NULL, PS_SUM float DEFAULT NULL, PS_CURRENCY char(3) DEFAULT NULL, PS_RESPONSE_DATE datetime DEFAULT NULL, COMMENTS text, TAX_VALUE float NOT NULL DEFAULT 0.00, STAT_GID varchar(255) DEFAULT NULL, SUM_PAID float NOT NULL DEFAULT 0.00, RECURRING_ID integer DEFAULT NULL, PAY_VOUCHER_NUM varchar(20) DEFAULT NULL, PAY_VOUCHER_DATE date DEFAULT NULL, LOCKED_BY integer DEFAULT NULL, DATE_LOCK datetime DEFAULT NULL, RECOUNT_FLAG char(1) NOT NULL DEFAULT 'Y', AFFILIATE_ID integer DEFAULT NULL, DELIVERY_DOC_NUM varchar(20) DEFAULT NULL, DELIVERY_DOC_DATE date DEFAULT NULL, UPDATED_1C char(1) NOT NULL DEFAULT 'N', STORE_ID integer DEFAULT NULL, ORDER_TOPIC varchar(255) DEFAULT NULL, RESPONSIBLE_ID integer DEFAULT NULL, DATE_PAY_BEFORE datetime DEFAULT NULL, DATE_BILL datetime DEFAULT NULL, ACCOUNT_NUMBER varchar(100) DEFAULT NULL, TRACKING_NUMBER varchar(255) DEFAULT NULL, XML_ID varchar(255) DEFAULT NULL, ID_1C varchar(15) DEFAULT NULL, VERSION_1C varchar(15) DEFAULT NULL, VERSION integer NOT NULL DEFAULT 0, EXTERNAL_ORDER char(1) NOT NULL DEFAULT 'N');");
        // ACCOUNT_NUMBER is nullable, so any number of orders may leave it NULL, but a repeated
        // non-null value makes the insert fail.
        db.execSQL("CREATE UNIQUE INDEX IXS_ACCOUNT_NUMBER ON b_sale_order (ACCOUNT_NUMBER);");
        db.execSQL("CREATE INDEX IXS_ORDER_USER_ID ON b_sale_order (USER_ID);");
        db.execSQL("CREATE INDEX IXS_ORDER_PERSON_TYPE_ID ON b_sale_order (PERSON_TYPE_ID);");
        db.execSQL("CREATE INDEX IXS_ORDER_PAYED ON b_sale_order (PAYED);");
        db.execSQL("CREATE INDEX IXS_ORDER_STATUS_ID ON b_sale_order (STATUS_ID);");
        db.execSQL("CREATE INDEX IXS_ORDER_REC_ID ON b_sale_order (RECURRING_ID);");
        db.execSQL("CREATE INDEX IX_SOO_AFFILIATE_ID ON b_sale_order (AFFILIATE_ID);");
        db.execSQL("CREATE INDEX IXS_ORDER_UPDATED_1C ON b_sale_order (UPDATED_1C);");
        // Column order fits queries that fix USER_ID first and then narrow by site, paid flag and
        // cancelled flag.
        db.execSQL("CREATE INDEX IXS_SALE_COUNT ON b_sale_order (USER_ID, LID, PAYED, CANCELED);");
        db.execSQL("CREATE INDEX IXS_DATE_UPDATE ON b_sale_order (DATE_UPDATE);");
        db.execSQL("CREATE INDEX IXS_XML_ID ON b_sale_order (XML_ID);");
        db.execSQL("CREATE INDEX IXS_ID_1C ON b_sale_order (ID_1C);");

        // NAME, LID, PRICE and CURRENCY must be supplied; the period, weight and order price
        // ranges are all optional.
        db.execSQL("CREATE TABLE IF NOT EXISTS b_sale_delivery (ID integer PRIMARY KEY NOT NULL, NAME varchar(255) NOT NULL, LID char(2) NOT NULL, PERIOD_FROM integer DEFAULT NULL, PERIOD_TO integer DEFAULT NULL, PERIOD_TYPE char(1) DEFAULT NULL, WEIGHT_FROM integer DEFAULT NULL, WEIGHT_TO integer DEFAULT NULL, ORDER_PRICE_FROM float DEFAULT NULL, ORDER_PRICE_TO float DEFAULT NULL, ORDER_CURRENCY char(3) DEFAULT NULL, ACTIVE char(1) NOT NULL DEFAULT 'Y', PRICE float NOT NULL, CURRENCY char(3) NOT NULL, SORT integer NOT NULL DEFAULT 100, DESCRIPTION text, LOGOTIP varchar(255) DEFAULT NULL, STORE text);");
        db.execSQL("CREATE INDEX IXS_DELIVERY_LID ON b_sale_delivery (LID);");

        // Has no primary key or unique index, so the same delivery and pay system pair can be
        // stored more than once. DELIVERY_ID is text here, not an integer.
        db.execSQL("CREATE TABLE IF NOT EXISTS b_sale_delivery2paysystem (DELIVERY_ID varchar(35) NOT NULL, DELIVERY_PROFILE_ID varchar(35) DEFAULT NULL, PAYSYSTEM_ID integer NOT NULL);");
        db.execSQL("CREATE INDEX IX_DELIVERY ON b_sale_delivery2paysystem (DELIVERY_ID);");
        db.execSQL("CREATE INDEX IX_PAYSYSTEM ON b_sale_delivery2paysystem (PAYSYSTEM_ID);");

        // VERSION has the text default '1', which INTEGER affinity stores as the number 1. The
        // mediumtext columns get TEXT affinity, and the space after the semicolon is ignored.
        db.execSQL("CREATE TABLE IF NOT EXISTS b_sale_discount (ID integer PRIMARY KEY NOT NULL, XML_ID varchar(255) DEFAULT NULL, LID char(2) NOT NULL DEFAULT 's1', NAME varchar(255) DEFAULT NULL, PRICE_FROM float DEFAULT NULL, PRICE_TO float DEFAULT NULL, CURRENCY char(3) DEFAULT NULL, DISCOUNT_TYPE char(1) NOT NULL DEFAULT 'P', ACTIVE char(1) NOT NULL DEFAULT 'Y', SORT integer NOT NULL DEFAULT 100, ACTIVE_FROM datetime DEFAULT NULL, ACTIVE_TO datetime DEFAULT NULL, TIMESTAMP_X datetime DEFAULT NULL, MODIFIED_BY integer DEFAULT NULL, DATE_CREATE datetime DEFAULT NULL, CREATED_BY integer DEFAULT NULL, PRIORITY integer NOT NULL DEFAULT 1, LAST_DISCOUNT char(1) NOT NULL DEFAULT 'Y', VERSION integer NOT NULL DEFAULT '1', CONDITIONS mediumtext, UNPACK mediumtext, ACTIONS mediumtext, APPLICATION mediumtext, USE_COUPONS char(1) NOT NULL DEFAULT 'N', EXECUTE_MODULE varchar(50) NOT NULL DEFAULT 'all'); ");

        // PERSON_TYPE_ID, NAME, TYPE and PROPS_GROUP_ID have no default and must be supplied. The
        // required flag column is spelled REQUIED, so queries must use that spelling.
        db.execSQL("CREATE TABLE IF NOT EXISTS b_sale_order_props (ID integer PRIMARY KEY NOT NULL, PERSON_TYPE_ID integer NOT NULL, NAME varchar(255) NOT NULL, TYPE varchar(20) NOT NULL, REQUIED char(1) NOT NULL DEFAULT 'N', DEFAULT_VALUE varchar(255) DEFAULT NULL, SORT integer NOT NULL DEFAULT 100, USER_PROPS char(1) NOT NULL DEFAULT 'N', IS_LOCATION char(1) NOT NULL DEFAULT 'N', PROPS_GROUP_ID integer NOT NULL, SIZE1 integer NOT NULL DEFAULT 0, SIZE2 integer NOT NULL DEFAULT 0, DESCRIPTION varchar(255) DEFAULT NULL, IS_EMAIL char(1) NOT NULL DEFAULT 'N', IS_PROFILE_NAME char(1) NOT NULL DEFAULT 'N', IS_PAYER char(1) NOT NULL DEFAULT 'N', IS_LOCATION4TAX char(1) NOT NULL DEFAULT 'N', IS_FILTERED char(1) NOT NULL DEFAULT 'N', CODE varchar(50) DEFAULT NULL, IS_ZIP char(1) NOT NULL DEFAULT 'N', IS_PHONE char(1) NOT NULL DEFAULT 'N', ACTIVE varchar(1) NOT NULL DEFAULT 'Y', UTIL varchar(1) NOT NULL DEFAULT 'N', INPUT_FIELD_LOCATION integer NOT NULL DEFAULT 0, MULTIPLE char(1) NOT NULL DEFAULT 'N'); ");
        db.execSQL("CREATE INDEX IXS_ORDER_PROPS_PERSON_TYPE_ID ON b_sale_order_props (PERSON_TYPE_ID);");
        db.execSQL("CREATE INDEX IXS_CODE_OPP ON b_sale_order_props (CODE);");

        db.execSQL("CREATE TABLE IF NOT EXISTS b_sale_order_props_group (ID integer PRIMARY KEY NOT NULL, PERSON_TYPE_ID integer NOT NULL, NAME varchar(255) NOT NULL, SORT integer NOT NULL DEFAULT 100); ");
        db.execSQL("CREATE INDEX IXS_ORDER_PROPS_GROUP_PERSON_TYPE_ID ON b_sale_order_props_group (PERSON_TYPE_ID);");

        // Three-column primary key, so one property can be linked to the same entity id and type
        // only once.
        db.execSQL("CREATE TABLE IF NOT EXISTS b_sale_order_props_relation (PROPERTY_ID integer NOT NULL, ENTITY_ID varchar(35) NOT NULL, ENTITY_TYPE char(1) NOT NULL, PRIMARY KEY (PROPERTY_ID, ENTITY_ID, ENTITY_TYPE)); ");
        db.execSQL("CREATE INDEX IX_PROPERTY ON b_sale_order_props_relation (PROPERTY_ID);");
        db.execSQL("CREATE INDEX IX_ENTITY_ID ON b_sale_order_props_relation (ENTITY_ID);");

        // NAME is required while ORDER_PROPS_ID may be NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS b_sale_order_props_value (ID integer PRIMARY KEY NOT NULL, ORDER_ID integer NOT NULL, ORDER_PROPS_ID integer DEFAULT NULL, NAME varchar(255) NOT NULL, VALUE varchar(255) DEFAULT NULL, CODE varchar(50) DEFAULT NULL); ");
        // Keeps one value per order and property. Because NULLs are distinct here, rows for the
        // same order with a NULL ORDER_PROPS_ID are not deduplicated.
        db.execSQL("CREATE UNIQUE INDEX IX_SOPV_ORD_PROP_UNI ON b_sale_order_props_value (ORDER_ID, ORDER_PROPS_ID);");

        db.execSQL("CREATE TABLE IF NOT EXISTS b_sale_order_props_variant (ID integer PRIMARY KEY NOT NULL, ORDER_PROPS_ID integer NOT NULL, NAME varchar(255) NOT NULL, VALUE varchar(255) DEFAULT NULL, SORT integer NOT NULL DEFAULT 100, DESCRIPTION varchar(255) DEFAULT NULL); ");
        db.execSQL("CREATE INDEX IXS_ORDER_PROPS_VARIANT_ORDER_PROPS_ID ON b_sale_order_props_variant (ORDER_PROPS_ID);");

        // Only NAME is required; LID and CURRENCY may be NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS b_sale_pay_system (ID integer PRIMARY KEY NOT NULL, LID char(2) DEFAULT NULL, CURRENCY char(3) DEFAULT NULL, NAME varchar(255) NOT NULL, ACTIVE char(1) NOT NULL DEFAULT 'Y', SORT integer NOT NULL DEFAULT 100, DESCRIPTION varchar(2000) DEFAULT NULL);");
        db.execSQL("CREATE INDEX IXS_PAY_SYSTEM_LID ON b_sale_pay_system (LID);");

        db.execSQL("CREATE TABLE IF NOT EXISTS b_sale_pay_system_action (ID integer PRIMARY KEY NOT NULL, PAY_SYSTEM_ID integer NOT NULL, PERSON_TYPE_ID integer NOT NULL, NAME varchar(255) NOT NULL, ACTION_FILE varchar(255) DEFAULT NULL, RESULT_FILE varchar(255) DEFAULT NULL, NEW_WINDOW char(1) NOT NULL DEFAULT 'Y', PARAMS text, TARIF text, HAVE_PAYMENT char(1) NOT NULL DEFAULT 'N', HAVE_ACTION char(1) NOT NULL DEFAULT 'N', HAVE_RESULT char(1) NOT NULL DEFAULT 'N', HAVE_PREPAY char(1) NOT NULL DEFAULT 'N', HAVE_RESULT_RECEIVE char(1) NOT NULL DEFAULT 'N', ENCODING varchar(45) DEFAULT NULL, LOGOTIP varchar(255) DEFAULT NULL); ");
        // Allows at most one action row for each pair of pay system and person type; a second
        // insert for the same pair fails.
        db.execSQL("CREATE UNIQUE INDEX IX_SPSA_PSPT_UNI ON b_sale_pay_system_action (PAY_SYSTEM_ID, PERSON_TYPE_ID);");
        db.execSQL("CREATE INDEX IXS_PAY_SYSTEM_ACTION_PERSON_TYPE_ID ON b_sale_pay_system_action (PERSON_TYPE_ID);");

        // LID and NAME are required; SORT defaults to 150, unlike the 100 used by most other
        // tables.
        db.execSQL("CREATE TABLE IF NOT EXISTS b_sale_person_type (ID integer PRIMARY KEY NOT NULL, LID char(2) NOT NULL, NAME varchar(255) NOT NULL, SORT integer NOT NULL DEFAULT 150, ACTIVE varchar(1) NOT NULL DEFAULT 'Y');");
        db.execSQL("CREATE INDEX IXS_PERSON_TYPE_LID ON b_sale_person_type (LID);");

        // Composite primary key, so each person type is listed at most once per site.
        db.execSQL("CREATE TABLE IF NOT EXISTS b_sale_person_type_site (PERSON_TYPE_ID integer NOT NULL DEFAULT 0, SITE_ID char(2) NOT NULL DEFAULT '', PRIMARY KEY (PERSON_TYPE_ID, SITE_ID)); ");

        // ID is NOT NULL but not a primary key, so it is not a rowid alias: it gets no automatic
        // value and duplicate ids are accepted. Text defaults such as '100' and '0' are stored as
        // integers through INTEGER affinity.
        db.execSQL("CREATE TABLE IF NOT EXISTS b_sale_location (ID integer NOT NULL, SORT integer NOT NULL DEFAULT '100', CODE varchar(100) NOT NULL, LEFT_MARGIN integer DEFAULT NULL, RIGHT_MARGIN integer DEFAULT NULL, PARENT_ID integer DEFAULT '0', DEPTH_LEVEL integer DEFAULT '1', TYPE_ID integer DEFAULT NULL, LATITUDE float DEFAULT NULL, LONGITUDE float DEFAULT NULL, COUNTRY_ID integer DEFAULT NULL, REGION_ID integer DEFAULT NULL, CITY_ID integer DEFAULT NULL, LOC_DEFAULT char(1) NOT NULL DEFAULT 'N'); ");

        // Also has no primary key or index, so lookups by LOCATION_ID or LANGUAGE_ID scan the
        // whole table.
        db.execSQL("CREATE TABLE IF NOT EXISTS b_sale_loc_name (ID integer NOT NULL, LANGUAGE_ID char(2) NOT NULL, LOCATION_ID integer NOT NULL, NAME varchar(100) NOT NULL, NAME_UPPER varchar(100) NOT NULL, SHORT_NAME varchar(100) DEFAULT NULL); ");

        // LOGIN is the only required column besides ID. char(50) gives TEXT affinity without
        // padding or a length limit.
        db.execSQL("CREATE TABLE IF NOT EXISTS b_user (ID integer PRIMARY KEY NOT NULL, LOGIN char(50) NOT NULL, ACTIVE char(1) NOT NULL DEFAULT 'Y', NAME char(50) DEFAULT NULL, LAST_NAME char(50) DEFAULT NULL, EMAIL char(255) DEFAULT NULL, PERSONAL_MOBIL char(50) DEFAULT NULL, PERSONAL_PHOTO integer DEFAULT NULL); ");
    }

    /**
     * Called only when DATABASE_VERSION is raised above the version stored in the file. Because it
     * is empty, raising the version would record the new number while leaving every table as it
     * is; lowering it below the stored version would hit SQLiteOpenHelper's default onDowngrade,
     * which throws.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

}
