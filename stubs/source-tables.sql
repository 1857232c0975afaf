-- Stand-in for the production source system's log tables, which can't be had here: MariaDB holds
-- them instead, with only the columns that FixAppDBLoader, BNSGenDBLoader and NYSEDBLoader select.
-- Load it with: mariadb -uroot bnsperf < stubs/source-tables.sql

-- One FixApp file line a row, split as FixAppFileLoader splits it.
CREATE TABLE IF NOT EXISTS FIXAPPLOG (
  FIXAPPLOG_SYSTEM VARCHAR(10),
  FIXAPPLOG_CLIENT VARCHAR(10),
  FIXAPPLOG_DATE VARCHAR(8),
  FIXAPPLOG_TIME VARCHAR(9),
  FIXAPPLOG_SEND_RECV VARCHAR(1),
  FIXAPPLOG_DATA TEXT
);

-- msgdta holds the BNS file line from its 56th character on.
CREATE TABLE IF NOT EXISTS BNSGENLOG (
  SYSTEMN VARCHAR(8),
  MSGTIME VARCHAR(26),
  msgdta VARCHAR(512)
);

-- DBG_STRING holds the message lines, each ended by CR and U+0085.
CREATE TABLE IF NOT EXISTS NYSELOG (
  DBG_SYSTEM VARCHAR(10),
  DBG_PROGRAM VARCHAR(10),
  DBG_DATE VARCHAR(8),
  DBG_TIME VARCHAR(9),
  DBG_INSTANCE VARCHAR(2),
  DBG_SEND_RECV VARCHAR(1),
  DBG_LINE_DROP VARCHAR(4),
  DBG_SEQUENCE_NBR VARCHAR(9),
  DBG_STRING TEXT
);
