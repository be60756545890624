-- The adaptation manager's tables that DBHelperImpl reads and writes (PostgreSQL).
CREATE SCHEMA IF NOT EXISTS commodel;
CREATE TABLE IF NOT EXISTS commodel.adaptation_state_log (
    uuid        BIGINT PRIMARY KEY,
    update_time DATE,
    error_msg   VARCHAR(4000)
);
CREATE TABLE IF NOT EXISTS commodel.adaptation_deployment (
    uuid      BIGINT PRIMARY KEY,
    depl_date DATE
);
