// Stand-in for Forge's VersionRange; the served maven-artifact package parses the spec and answers.
package net.minecraftforge.fml.common.versioning;

public class VersionRange {
    private final org.apache.maven.artifact.versioning.VersionRange range;

    private VersionRange(org.apache.maven.artifact.versioning.VersionRange range) {
        this.range = range;
    }

    public static VersionRange createFromVersionSpec(String spec) throws InvalidVersionSpecificationException {
        try {
            return new VersionRange(org.apache.maven.artifact.versioning.VersionRange.createFromVersionSpec(spec));
        } catch (org.apache.maven.artifact.versioning.InvalidVersionSpecificationException e) {
            throw new InvalidVersionSpecificationException(e.getMessage());
        }
    }

    /**
     * Accepts only DefaultArtifactVersion, where Forge's accepts any ArtifactVersion.
     */
    public boolean containsVersion(DefaultArtifactVersion version) {
        return range.containsVersion(version);
    }
}
