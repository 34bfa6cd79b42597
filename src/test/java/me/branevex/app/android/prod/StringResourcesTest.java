/*
 * Parses every file under src/main/res/values and collects each string element's name attribute. A
 * name seen a second time, in the same file or in another, goes into a sorted set, so the failure
 * message lists duplicates alphabetically.
 */
package me.branevex.app.android.prod;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import java.io.File;
import java.util.HashSet;
import java.util.Set;
import java.util.TreeSet;

import javax.xml.parsers.DocumentBuilderFactory;

/** aapt keeps one of two definitions of a name without a word, so each name is defined once. */
public class StringResourcesTest {

    @Test
    public void eachStringNameIsDefinedOnce() throws Exception {
        Set<String> seen = new HashSet<>();
        Set<String> twice = new TreeSet<>();
        for (File file : new File("src/main/res/values").listFiles()) {
            NodeList strings = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(file)
                    .getElementsByTagName("string");
            for (int i = 0; i < strings.getLength(); i++) {
                String name = ((Element) strings.item(i)).getAttribute("name");
                // Set.add returns false on a repeat; a name that appears three times is still
                // listed once.
                if (!seen.add(name)) {
                    twice.add(name);
                }
            }
        }
        assertTrue("defined more than once: " + twice, twice.isEmpty());
    }
}
