/*
 * Reads NYSE debug log text as records. Each record is a header line of fixed-width columns
 * followed by message-data lines that run until a line starting with ten NUL characters or end of
 * input. hasNextRecord and getNextRecord share line and ln and are called in turn: hasNextRecord
 * sets line to the next header, getNextRecord parses it and reads ahead, and the read-ahead line
 * in ln becomes the following header.
 */
package model;

public class NYSEFileLoader extends FileLoader
{

    static char CR = '\r';
    static char LF = 0x85; //NEL
    /**
     * Appended after each message-data line: a carriage return followed by NEL, not CR LF.
     */
    static String CRLF = Character.toString(CR) + Character.toString(LF);
    /**
     * Line read ahead by getNextRecord; a non-null value means the next header is already in hand.
     */
    String ln = null;

    public NYSELogRecord getNextRecord()
    {

        log.debug("Starting GetNextRecord method of NYSEFileLoader Class");

        NYSELogRecord nyseLogRecord = new NYSELogRecord();

        log.debug(" LINE " + line);

        // Header columns sit at fixed offsets. A line shorter than a header, such as a blank line
        // before it, is skipped.
        if (line.length() < 53) return null;
        // Columns are 10, 10, 8, 9, 2, 1, 4 and 9 characters wide, which together make the 53
        // checked above, and each is trimmed.
        nyseLogRecord.dbgSystem = line.substring(0, 10).trim();
        nyseLogRecord.dbgProg = line.substring(10, 20).trim();

        nyseLogRecord.dateStr = line.substring(20, 28).trim();
        nyseLogRecord.timeStr = line.substring(28, 37).trim();
        nyseLogRecord.instance = line.substring(37, 39).trim();
        nyseLogRecord.sndRcv = line.substring(39, 40).trim();
        nyseLogRecord.dbgLineDrop = line.substring(40, 44).trim();
        nyseLogRecord.dbgSeqNum = line.substring(44, 53).trim();

        StringBuffer buf = new StringBuffer();
        StringBuffer endOfDataBuf = new StringBuffer();
        
        for (int i=0; i<10;i++)
        {
        	endOfDataBuf.append('\0');
        }
        
        // a line starting with ten NUL characters ends the message data
        String endOfData = endOfDataBuf.toString();
                
        
        
        // line is not changed inside the loop, so the loop ends only at the break below.
        while (!line.equals("") && line != null)
        {

            try
            {
                ln = inputReader.readLine();
                log.debug("ln " + ln );
            } catch (Exception ex)
            {
                log.error(" ERROR " + ex.getMessage());
                ln = null;
            }

            // The line that stopped the loop stays in ln, and hasNextRecord uses it as the next
            // header. Null means end of input or a read error.
            if (ln == null || ln.startsWith(endOfData))
            {
                break;
            } 
            
            
            // Every kept line, the last included, gets the separator, so msgData ends with it;
            // msgData is empty when the first line read ends the data.
            buf.append(ln);
            buf.append(CRLF);

        }

        String msgData = buf.toString();
        nyseLogRecord.msgData = msgData;
        
        log.debug("Ending GetNextRecord method of NYSEFileLoader Class");
        return nyseLogRecord;
    }

    public boolean hasNextRecord()
    {
        
        log.debug("Starting HasNextRecord method of FileLoader Class");
        log.debug("line " + line);
        try
        {

            // The read-ahead line is reused first, and a fresh line is read only when there is
            // none.
            if (ln != null)
            {
                log.debug("has next record = true");
                line = ln;
                log.debug("Ending HasNextRecord method of FileLoader Class");
                return true;
            }
            
        		String tempLine;
            if ((tempLine = inputReader.readLine()) != null)
            {
                line = tempLine;
                return true;

            }
            
            log.debug("has next record = false");
            log.debug("Ending HasNextRecord method of FileLoader Class");
            return false;

        } catch (Exception ex)
        {

            log.error(" ERROR " + ex.getMessage());
        }

        log.debug("Ending HasNextRecord method of FileLoader Class");
        return false;
    }
}
