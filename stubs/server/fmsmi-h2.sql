-- Stand-in for the southbound interface's event tables in the FM beans' Oracle database (monitor.properties:
-- jdbc.FMDataSource.url runs it after fm-h2.sql): the tables of 004_AlroVo's fmsmi.sql that the alarm
-- monitor bean's operations write, with the server's processing of their events (server.SouthboundEvents).
SET SCHEMA FM;
RUNSCRIPT FROM 'classpath:/schema/fmsmi.sql';
CREATE TRIGGER IF NOT EXISTS FMSMI_EVENT_FIELDS AFTER INSERT ON FMSMI_EventField FOR EACH ROW CALL 'server.SouthboundEvents';
