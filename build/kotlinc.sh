#!/usr/bin/env bash
# Compiles the Kotlin sources (reading the Java ones) against the class path given as $1, then
# adds the classes to target/classes for javac and the tests. kotlinc writes to a folder of its
# own: with its output folder on the class path it cannot see the AARs' nested classes there.
set -euo pipefail
cd "$(dirname "$0")/.."
rm -rf target/kotlin-classes
java -cp "target/kotlinc/*" org.jetbrains.kotlin.cli.jvm.K2JVMCompiler -no-stdlib -nowarn \
  -jvm-target 17 -module-name portal -Xnullability-annotations=@android.annotation:warn -cp "$1" -d target/kotlin-classes \
  src/main/java stubs/java target/generated-sources/r
cp -r target/kotlin-classes/. target/classes/
