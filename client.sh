#!/bin/sh
# Starts the stand-in client with the mod; the current folder is its game folder.
t=$(cd "$(dirname "$0")" && pwd)/target
exec java -javaagent:"$t/commandremover-agent.jar" -cp "$t/classes:$t/dependency/*" net.minecraft.client.main.Main "$@"
