// Replacement for the private cn.wwah "common" library's BusFactory, written from the project's
// callers: BusFactory.getBus() returns the one app-wide Bus.
package cn.wwah.common.event;

public class BusFactory {

    private static final Bus BUS = new Bus();

    public static Bus getBus() {
        return BUS;
    }
}
