-- The network views' tables: the view items, views and their objects that the view
-- services bean (132, data source jdbc/FMDataSource) reads and writes, and the view states, the view
-- hierarchy and the state sources that the view state beans (055, jdbc/MERC_OMC_Resource) read.
-- Both data sources name this one database.
CREATE TABLE IF NOT EXISTS vis_viewitem (
    vi_id           BIGINT PRIMARY KEY,
    vi_parent_vi_id BIGINT NOT NULL,
    vi_user         VARCHAR(80),
    vi_name         VARCHAR(255) NOT NULL,
    vi_timestamp    TIMESTAMP,
    vi_is_view      SMALLINT NOT NULL,
    vi_is_dynamic   SMALLINT DEFAULT 0 NOT NULL,
    vi_state        SMALLINT DEFAULT 0 NOT NULL,
    vi_version      BIGINT DEFAULT 1 NOT NULL
);
-- The root folder (key 0), the parent of the top-level folders and views.
INSERT INTO vis_viewitem (vi_id, vi_parent_vi_id, vi_name, vi_is_view) SELECT 0, 0, 'root', 0
    WHERE NOT EXISTS (SELECT 1 FROM vis_viewitem WHERE vi_id = 0);
CREATE SEQUENCE IF NOT EXISTS vis_s_id START WITH 1;
CREATE TABLE IF NOT EXISTS vis_view (
    vv_id          BIGINT PRIMARY KEY,
    vv_style_sheet BYTEA,
    vv_layers      SMALLINT,
    vv_decoration  BYTEA
);
CREATE TABLE IF NOT EXISTS vis_object (
    vo_vv_id      BIGINT NOT NULL,
    vo_id         BIGINT NOT NULL,
    vo_ext_id     BIGINT,
    vo_type       VARCHAR(255),
    vo_class      VARCHAR(255),
    vo_subview_id BIGINT,
    vo_attributes TEXT,
    PRIMARY KEY (vo_vv_id, vo_id)
);
CREATE TABLE IF NOT EXISTS vis_state (
    vs_view_id   BIGINT PRIMARY KEY,
    vs_ack_state SMALLINT,
    vs_err_state SMALLINT,
    vs_timestamp TIMESTAMP
);
CREATE TABLE IF NOT EXISTS vis_state_update_time (
    vsut_timestamp TIMESTAMP
);
INSERT INTO vis_state_update_time SELECT TIMESTAMP '1970-01-01 00:00:00'
    WHERE NOT EXISTS (SELECT 1 FROM vis_state_update_time);
CREATE TABLE IF NOT EXISTS vis_hierarchy (
    vh_parent_view_id BIGINT,
    vh_child_view_id  BIGINT
);
-- The alarm side's states per view, which the state calculation reads.
CREATE SCHEMA IF NOT EXISTS fmgui;
CREATE TABLE IF NOT EXISTS fmgui.vis_raw_state (
    rs_view_id   BIGINT,
    rs_ack_state SMALLINT,
    rs_err_state SMALLINT
);
CREATE TABLE IF NOT EXISTS fmgui.vis_aggregated_state (
    as_view_id       BIGINT,
    as_ack_state     SMALLINT,
    as_err_state     SMALLINT,
    as_db_time_stamp TIMESTAMP
);
