// Stand-in for the measurement SDK's consent characters: '-' uninitialized, '0' policy, 'd' denied, 'g' granted.
package measurement;

public final class ConsentCodes {
    public static ConsentStatus fromCode(char code) {
        switch (code) {
            case '0': return ConsentStatus.POLICY;
            case 'd': return ConsentStatus.DENIED;
            case 'g': return ConsentStatus.GRANTED;
            default: return ConsentStatus.UNINITIALIZED;
        }
    }
}
