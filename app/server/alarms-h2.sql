-- Stand-in for the Oracle database of the alarm monitor bean (monitor.properties: jdbc.FMDataSource.*),
-- run by H2 in Oracle mode at each connection: the alarm tables of 007_com's fmsdba.sql in the schema FM,
-- the bean's user's schema that some of its queries name; Oracle's BITAND over numbers, whose parameters
-- H2's own BITAND cannot type (BITAND(FILTERED_FROM, ?)); and Oracle's SYS_EXTRACT_UTC.
CREATE SCHEMA IF NOT EXISTS FM;
SET SCHEMA FM;
RUNSCRIPT FROM 'classpath:/schema/fmsdba.sql';
CREATE ALIAS IF NOT EXISTS BITAND AS 'long bitand(long a, long b) { return a & b; }';
CREATE ALIAS IF NOT EXISTS SYS_EXTRACT_UTC AS 'java.time.LocalDateTime utc(java.time.OffsetDateTime t) { return t.atZoneSameInstant(java.time.ZoneOffset.UTC).toLocalDateTime(); }';
