#!/bin/bash
# Lists every ((Injector) q()/generatedComponent()).method( cast in the modern tree with the file that declares the interface.
cd "$(dirname "$0")/../../src/main/java"
# (the method call may stand on the next line: each file is read as one line)
for f in $(grep -rlE '\(\((\w+\.)*\w+\) *(this\.)?(q|generatedComponent)\(\)\)' --include=*.java --include=*.kt . | grep -v '^./com/'); do
  tr '\n' ' ' < $f | grep -ohE '\(\((\w+)\) *(this\.)?(q|generatedComponent)\(\)\)\s*\.\w+\(' | sed -E 's/\(\((\w+)\).*\)\s*\.(\w+)\(/\1 \2/' | while read i m; do
    d=$(grep -rlE "interface $i\b" --include=*.java --include=*.kt $(dirname $f) . 2>/dev/null | head -1); echo "$f $i $m $d"; done
done > ${DI_TMP:-/tmp}/data-injectors.tmp
# the same cast through a local variable: X injector = (X) generatedComponent(); injector.method(...)
for f in $(grep -rlE '= \((\w+\.)*\w+\) *(this\.)?(q|generatedComponent)\(\);' --include=*.java --include=*.kt . | grep -v '^./com/'); do
  grep -ohE '\w+ = \((\w+)\) *(this\.)?(q|generatedComponent)\(\);' $f | sed -E 's/(\w+) = \((\w+)\).*/\1 \2/' | while read v i; do
    m=$(grep -ohE "\b$v\.\w+\(" $f | head -1 | sed -E "s/$v\.(\w+)\(/\1/")
    d=$(grep -rlE "interface $i\b" --include=*.java --include=*.kt $(dirname $f) . 2>/dev/null | head -1); echo "$f $i $m $d"; done
done >> ${DI_TMP:-/tmp}/data-injectors.tmp
sort -u ${DI_TMP:-/tmp}/data-injectors.tmp > ${DI_TMP:-/tmp}/data-injectors.txt
