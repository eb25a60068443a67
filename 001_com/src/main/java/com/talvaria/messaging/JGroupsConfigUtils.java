/*
 * Writes a JGroups protocol-stack XML file by loading the tcp.xml or udp.xml template found beside
 * the JChannel class and substituting a few attribute values by plain text search. An XML comment
 * naming the JGroups version and the template's location is put in front of the result before it
 * is written to the given file. Both create methods throw RuntimeException when their template
 * resource cannot be found. The private toString and setValue helpers do the reading and the
 * substitution for both.
 */
package com.talvaria.messaging;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.StringWriter;
import java.net.URL;

import org.jgroups.JChannel;
import org.jgroups.Version;

public class JGroupsConfigUtils
{
	private static final String TCP_RESOURCE = "/tcp.xml";
	private static final String UDP_RESOURCE = "/udp.xml";

	public static void createTcpProperties( File serverCfg, String tcpHostPort, int port_range, String initial_hosts )
		throws Exception
	{
		String tcpTemplate = null;
		InputStream ins = JChannel.class.getResourceAsStream( TCP_RESOURCE );
		if( ins != null )
				tcpTemplate = toString( ins );
		if( tcpTemplate == null )
			throw new RuntimeException( "The JGroups "+TCP_RESOURCE+" configuration cannot be found." );

		// setValue swaps only the text between the first bind_port=" and the next quote. For
		// example, a template holding bind_port="7800" with tcpHostPort "17800" becomes
		// bind_port="17800".
		tcpTemplate = setValue( tcpTemplate, "bind_port=\"", "\"", tcpHostPort );
		tcpTemplate = setValue( tcpTemplate, "port_range=\"", "\"", Integer.toString(port_range) );

		String tst_hosts = "initial_hosts=\"${jgroups.tcpping.initial_hosts:";
		// Only the default text after the colon in the property placeholder is replaced; the
		// ${jgroups.tcpping.initial_hosts: prefix and the closing }" stay in place.
		tcpTemplate = setValue( tcpTemplate, tst_hosts, "}\"", initial_hosts );


		// write to server configuration file using a
		//   template and supply appropriate values
		StringBuffer sb = new StringBuffer();
		final String lineSep = System.getProperty("line.separator");
		String message = Version.printDescription();
		// This location is used only for the header comment, and the "template from" line is
		// skipped when it is null.
		URL resourceLocation = JChannel.class.getResource( TCP_RESOURCE );
		sb.append("<!--").append( lineSep ).append("    ").append( message ).append(lineSep);
		if( resourceLocation != null )
				sb.append("    template from ").append(resourceLocation.getPath()).append(lineSep);
		sb.append("-->").append(lineSep);
		sb.append( tcpTemplate );

		// Any existing file at serverCfg is overwritten.
		FileWriter serverXMLOUT = new FileWriter(serverCfg);
		serverXMLOUT.write( sb.toString() );
		serverXMLOUT.flush();
		serverXMLOUT.close();
	}

	/**
	 * Only the multicast port default inside its placeholder is substituted; every other value in
	 * the UDP template is written as found.
	 */
	public static void createUdpProperties( File serverCfg, String udpPort )
		throws Exception
	{
		String udpTemplate = null;
		InputStream ins = JChannel.class.getResourceAsStream( UDP_RESOURCE );
		if( ins != null )
				udpTemplate = toString( ins );
		if( udpTemplate == null )
			throw new RuntimeException( "The JGroups "+UDP_RESOURCE+" configuration cannot be found." );

		String multicastPort = "mcast_port=\"${jgroups.udp.mcast_port:";
		udpTemplate = setValue( udpTemplate, multicastPort, "}\"", udpPort );

		// write to server configuration file using a
		//   template and supply appropriate values
		StringBuffer sb = new StringBuffer();
		final String lineSep = System.getProperty("line.separator");
		String message = Version.printDescription();
		URL resourceLocation = JChannel.class.getResource( UDP_RESOURCE );
		sb.append("<!--").append( lineSep ).append("    ").append( message ).append(lineSep);
		if( resourceLocation != null )
				sb.append("    template from ").append(resourceLocation.getPath()).append(lineSep);
		sb.append("-->").append(lineSep);
		sb.append( udpTemplate );

		FileWriter serverXMLOUT = new FileWriter(serverCfg);
		serverXMLOUT.write( sb.toString() );
		serverXMLOUT.flush();
		serverXMLOUT.close();
	}

	/**
	 * Reads the whole stream into memory with the platform default charset, 4096 characters at a
	 * time; a null stream yields null.
	 */
	private static String toString( InputStream inStream )
		throws IOException
	{
		if( inStream == null )
			return null;

		InputStreamReader reader = new InputStreamReader( inStream );
		StringWriter writer = new StringWriter();
		char cbuf[] = new char[ 4096 ];
		int cread;
		// offset stays 0 because each read fills the buffer from its start, so only the first
		// cread characters are valid.
		int offset = 0;
		while( (cread = reader.read( cbuf )) != -1 )
			writer.write( cbuf, offset, cread );

		String result = writer.toString();
		return result;
	}

	/**
	 * Replaces the text between the first beginToken and the next endToken after it, and returns
	 * src unchanged when src is null or either token is missing. For example, src a="1" b="2" with
	 * begin b=" and end " gives begIndex 6, begOffset 9 and endIndex 10, which yields a="1" b="9"
	 * for new value 9.
	 */
	private static String setValue( String src, String beginToken, String endToken, String newValue )
	{
		final int begIndex = src != null ? src.indexOf( beginToken ) : -1;
		if( begIndex != -1 )
		{
			final int begOffset = begIndex + beginToken.length();
			final int endIndex = src.indexOf( endToken, begOffset );
			if( endIndex != -1 )
			{
				String part1 = src.substring( 0, begOffset );
				String part2 = src.substring( endIndex );
				return part1 + newValue + part2;
			}
		}
		return src;
	}
}
