// Stand-in for the payload of an unidentified session registry entry (DispatchTask mode 12).
package v1;

public class Payload {
}
