// Replacement for the private cn.wwah "common" library's event marker, written from the
// project's callers: the project's event classes implement it.
package cn.wwah.common.event;

public interface IEvent {
}
