/*
 * Part of the controller stand-in (see ControllerStandIn): reads a played playlist
 * (lists/<md5>.xml) and the program files it names (programs/<md5>.xml) and describes each
 * program's areas, one line per area, with the files the area names.
 */
package standin.controller;

import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Function;

import javax.xml.parsers.DocumentBuilderFactory;

final class Playlists {
    private Playlists() {
    }

    static List<String> describe(File list, Function<String, File> files) throws Exception {
        List<String> lines = new ArrayList<>();
        Set<String> programs = new LinkedHashSet<>();
        collect(parse(list), "programs/", programs);
        for (String program : programs) {
            File f = files.apply(program);
            if (!f.isFile()) {
                throw new IllegalStateException("program " + program + " is not on the controller");
            }
            NodeList all = parse(f).getElementsByTagName("*");
            for (int i = 0; i < all.getLength(); i++) {
                Element e = (Element) all.item(i);
                if (!e.hasAttribute("x") || !e.hasAttribute("width")) {
                    continue;
                }
                Set<String> media = new LinkedHashSet<>();
                collect(e, "share/", media);
                for (String m : media) {
                    if (!files.apply(m).isFile()) {
                        throw new IllegalStateException("file " + m + " is not on the controller");
                    }
                }
                String type = e.hasAttribute("unitType") ? " unitType=" + e.getAttribute("unitType") : "";
                lines.add(program + ": " + e.getTagName() + type + " " + e.getAttribute("x") + "," + e.getAttribute("y")
                        + " " + e.getAttribute("width") + "x" + e.getAttribute("height") + " " + media);
            }
        }
        return lines;
    }

    private static Element parse(File f) throws Exception {
        return DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(f).getDocumentElement();
    }

    /** Every attribute value or text under node that starts with prefix (a remote path). */
    private static void collect(Node node, String prefix, Set<String> found) {
        NamedNodeMap attributes = node.getAttributes();
        for (int i = 0; attributes != null && i < attributes.getLength(); i++) {
            if (attributes.item(i).getNodeValue().startsWith(prefix)) {
                found.add(attributes.item(i).getNodeValue());
            }
        }
        if (node.getNodeType() == Node.TEXT_NODE && node.getNodeValue().trim().startsWith(prefix)) {
            found.add(node.getNodeValue().trim());
        }
        for (Node c = node.getFirstChild(); c != null; c = c.getNextSibling()) {
            collect(c, prefix, found);
        }
    }
}
