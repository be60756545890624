-- The filter tables that the filter storage and the filter services bean read and write (H2 in
-- Oracle mode, in the FM beans' database). A filter's row holds its serialized value as a large
-- object; its tree item row goes with it, and a folder's rows go with the folder.
CREATE SCHEMA IF NOT EXISTS FM;

CREATE SEQUENCE IF NOT EXISTS FM.FM_FILTER_SEQUENCE START WITH 1;

CREATE SEQUENCE IF NOT EXISTS FM.FILTER_S_TREE_ITEM START WITH 1;

CREATE TABLE IF NOT EXISTS FM.FM_FILTER (
    DF_ID BIGINT PRIMARY KEY,
    DF_TYPE VARCHAR(1024),
    DF_SERIALIZED_OBJECT BLOB,
    DF_UPDATE_TIMESTAMP TIMESTAMP
);

CREATE TABLE IF NOT EXISTS FM.FILTER_TREE_ITEM (
    TI_ID BIGINT PRIMARY KEY,
    TI_PARENT_ID BIGINT REFERENCES FM.FILTER_TREE_ITEM (TI_ID) ON DELETE CASCADE,
    TI_NAME VARCHAR(250) NOT NULL,
    TI_TYPE SMALLINT NOT NULL,
    TI_FILTER_ID BIGINT REFERENCES FM.FM_FILTER (DF_ID) ON DELETE CASCADE,
    TI_UPDATE_TIMESTAMP TIMESTAMP
);

-- The root folder (id 0): the parent of the top-level items, never returned by a query.
MERGE INTO FM.FILTER_TREE_ITEM (TI_ID, TI_PARENT_ID, TI_NAME, TI_TYPE) KEY (TI_ID)
    VALUES (0, NULL, 'Filters', 2);
