-- Stand-in for the Oracle database of the alarm monitor bean (monitor.properties: jdbc.FMDataSource.*),
-- run by H2 in Oracle mode at each connection: the alarm tables of 007_com's fmsdba.sql, and Oracle's
-- BITAND over numbers, whose parameters H2's own BITAND cannot type (BITAND(FILTERED_FROM, ?)).
RUNSCRIPT FROM './007_com/src/main/resources/schema/fmsdba.sql';
CREATE ALIAS IF NOT EXISTS BITAND AS 'long bitand(long a, long b) { return a & b; }';
