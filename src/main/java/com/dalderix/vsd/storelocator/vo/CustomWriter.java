package com.dalderix.vsd.storelocator.vo;

import com.thoughtworks.xstream.core.util.QuickWriter;
import com.thoughtworks.xstream.io.xml.PrettyPrintWriter;

import java.io.Writer;

import org.apache.commons.lang.StringEscapeUtils;

/**
 * Escapes text and attribute values with commons-lang escapeXml. Non-ASCII characters become
 * numeric entities, so ® is written as &#174;.
 */
public class CustomWriter extends PrettyPrintWriter 
{
	public CustomWriter(Writer writer) 
	{
		super(writer);
	}
	protected void writeAttributeValue(QuickWriter writer, String text) 
	{
		writer.write(StringEscapeUtils.escapeXml(text));
	}
	protected void writeText(QuickWriter writer, String text) {
		writer.write(StringEscapeUtils.escapeXml(text));
	}  
}
