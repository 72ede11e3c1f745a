/*
 * Two consent groups, each bundling its consent types: STORAGE covers ad and analytics storage,
 * and DMA covers ad user data.
 */
package app.analytics2;

public enum ConsentGroup {
    STORAGE( ConsentType.AD_STORAGE, ConsentType.ANALYTICS_STORAGE ),
    DMA( ConsentType.AD_USER_DATA );

    public final ConsentType[] consentTypes;

    ConsentGroup( final ConsentType... consentTypes ) {
        this.consentTypes = consentTypes;
    }
}
