/*
 * Replacement for the outside uia.comm library (no registry serves it), written from its one
 * caller, milato.y2.Y2ScreenFactory: the channel a DatagramClient hands to its call-ins (the
 * caller reads nothing from it).
 */
package uia.comm;

public class DatagramDataController {
}
