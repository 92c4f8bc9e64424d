// Stand-in for FML's ASMDataTable (stubs/): the annotations of the class path's classes, read with ASM.
package net.minecraftforge.fml.common.discovery;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public class ASMDataTable {
    private final Map<String, Set<ASMData>> byAnnotation = new HashMap<>();

    public void addASMData(String annotationName, String className, String objectName, Map<String, Object> info) {
        byAnnotation.computeIfAbsent(annotationName, k -> new LinkedHashSet<>()).add(new ASMData(annotationName, className, objectName, info));
    }

    /** Every use of the annotation, named as Class.getName() names it (nested: Outer$Inner). */
    public Set<ASMData> getAll(String annotationName) {
        return Collections.unmodifiableSet(byAnnotation.getOrDefault(annotationName, Collections.emptySet()));
    }

    /** One use of an annotation: on a class (objectName is the class name) or on a field (its name). */
    public static final class ASMData {
        private final String className;
        private final String objectName;
        private final Map<String, Object> annotationInfo;

        ASMData(String annotationName, String className, String objectName, Map<String, Object> annotationInfo) {
            this.className = className;
            this.objectName = objectName;
            this.annotationInfo = annotationInfo;
        }

        public String getClassName() {
            return className;
        }

        public String getObjectName() {
            return objectName;
        }

        /** The values given in the annotation (defaults are not included). */
        public Map<String, Object> getAnnotationInfo() {
            return annotationInfo;
        }
    }
}
