-- Stand-in for the Oracle database of the FM beans (monitor.properties: jdbc.FMDataSource.*, also
-- jdbc.MERC_OMC_Resource.*), run by H2 in Oracle mode at each connection: the alarm tables of 007_com's
-- fmsdba.sql in the schema FM (the URL then runs 132_tpfvis's views.sql there),
-- the bean's user's schema that some of its queries name; Oracle's BITAND over numbers, whose parameters
-- H2's own BITAND cannot type (BITAND(FILTERED_FROM, ?)); Oracle's SYS_EXTRACT_UTC, FROM_TZ (a
-- timestamp in a time zone, e.g. '+00:00') and EMPTY_BLOB. The FM topology's last visible alarm time of an
-- object (by its global id), which the alarm history and warning list join.
CREATE SCHEMA IF NOT EXISTS FM;
SET SCHEMA FM;
RUNSCRIPT FROM 'classpath:/schema/fmsdba.sql';
CREATE ALIAS IF NOT EXISTS BITAND AS 'long bitand(long a, long b) { return a & b; }';
CREATE ALIAS IF NOT EXISTS SYS_EXTRACT_UTC AS 'java.time.LocalDateTime utc(java.time.OffsetDateTime t) { return t.atZoneSameInstant(java.time.ZoneOffset.UTC).toLocalDateTime(); }';
CREATE ALIAS IF NOT EXISTS FROM_TZ AS 'java.time.OffsetDateTime fromTz(java.time.LocalDateTime t, String zone) { return t.atZone(java.time.ZoneId.of(zone)).toOffsetDateTime(); }';
CREATE ALIAS IF NOT EXISTS EMPTY_BLOB AS 'byte[] emptyBlob() { return new byte[0]; }';
CREATE TABLE IF NOT EXISTS FM_TOPOLOGY (GID BIGINT PRIMARY KEY, LAST_VISIBLE_ALARM_TIME TIMESTAMP NOT NULL);
