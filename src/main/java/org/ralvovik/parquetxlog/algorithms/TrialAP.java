/*
 * Small command-line driver: main reads a Parquet log through ParquetReadLogMinimal, writes it out
 * again through ParquetExporterMinimal and prints the log, while readSingleXES offers a separate
 * path that parses an XES file.
 */
package org.ralvovik.parquetxlog.algorithms;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.List;

import org.deckfour.xes.model.XLog;
import org.ralvovik.parquetxlog.plugins.ParquetExporterMinimal;
import org.ralvovik.parquetxlog.plugins.ParquetReadLogMinimal;
import org.xeslite.parser.XesLiteXmlParser;

public class TrialAP {

    public static XLog readSingleXES(String fileName) throws Exception {

        File initialFile = new File(fileName);
        InputStream inputStream
                = new FileInputStream(initialFile);
        XesLiteXmlParser parser = new XesLiteXmlParser(true);

        // Only the first parsed log is returned, and an empty parse result gives null.
        List<XLog> parsedLogs = parser.parse(inputStream);

        if (parsedLogs.size() > 0)
            return parsedLogs.get(0);
        else return null;
    }


    public static void main(String args[]) throws Exception {

        // The first argument is a base path without extension, because ".parquet" is appended when
        // reading; the optional second argument is the full output path.
        String logName = args.length > 0 ? args[0] : "C:\\roadtraffic";
        XLog parquet = ParquetReadLogMinimal.readlog_minimalColumns(logName + ".parquet");
        ParquetExporterMinimal.exportLog(parquet, args.length > 1 ? args[1] : "C:\\Users\\user\\roadtraffic.parquet");
        System.out.println(parquet);

    }


}
